/*
 * Base of FundsAccountEntryVo. For each side of a posting it carries the linked resource id, that
 * resource's type together with a parallel _zh field, a name and an amount. The fields are plain
 * getter and setter pairs with no checks, so any of them may be null.
 */
package com.melvavio.bussiness.basebusi.account.entity;

public class FundsAccountRelVo {

	/**
	 * The debit-side fields come first and the credit-side fields follow, one for one. The
	 * accounts themselves are named by debitAccountId and creditAccountId in the subclass.
	 */
	private String debitResourceId;
	private String debitType;
	private String debitType_zh;
	private String creditResourceId;
	private String creditType;
	private String creditType_zh;
	private String creditRelName;
	private String debitRelName;
	/**
	 * The amounts are boxed Long, so an unset amount reads as null, not 0.
	 */
	private Long creditRelAccAmt;
	private Long debitRelAccAmt;

	public String getDebitResourceId() {
		return debitResourceId;
	}

	public void setDebitResourceId(String debitResourceId) {
		this.debitResourceId = debitResourceId;
	}

	public String getDebitType() {
		return debitType;
	}

	public void setDebitType(String debitType) {
		this.debitType = debitType;
	}

	public String getDebitType_zh() {
		return debitType_zh;
	}

	public void setDebitType_zh(String debitType_zh) {
		this.debitType_zh = debitType_zh;
	}

	public String getCreditResourceId() {
		return creditResourceId;
	}

	public void setCreditResourceId(String creditResourceId) {
		this.creditResourceId = creditResourceId;
	}

	public String getCreditType() {
		return creditType;
	}

	public void setCreditType(String creditType) {
		this.creditType = creditType;
	}

	public String getCreditType_zh() {
		return creditType_zh;
	}

	public void setCreditType_zh(String creditType_zh) {
		this.creditType_zh = creditType_zh;
	}

	public String getCreditRelName() {
		return creditRelName;
	}

	public void setCreditRelName(String creditRelName) {
		this.creditRelName = creditRelName;
	}

	public String getDebitRelName() {
		return debitRelName;
	}

	public void setDebitRelName(String debitRelName) {
		this.debitRelName = debitRelName;
	}

	public Long getCreditRelAccAmt() {
		return creditRelAccAmt;
	}

	public void setCreditRelAccAmt(Long creditRelAccAmt) {
		this.creditRelAccAmt = creditRelAccAmt;
	}

	public Long getDebitRelAccAmt() {
		return debitRelAccAmt;
	}

	public void setDebitRelAccAmt(Long debitRelAccAmt) {
		this.debitRelAccAmt = debitRelAccAmt;
	}

}
