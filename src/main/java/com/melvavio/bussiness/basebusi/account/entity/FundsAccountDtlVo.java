/*
 * Plain bean for one balance change, which insertFundsAccountDtl writes. It holds the account, the
 * entry sequence number, the amount and its flag, and the balances before and after. Nothing here
 * checks that the three numbers agree.
 */
package com.melvavio.bussiness.basebusi.account.entity;

/**
 * 账户明细：一笔分录在一个账户上的余额变动
 */
public class FundsAccountDtlVo {

	private String fundsAccountId;
	private String fundsEntrySeqNo;
	/**
	 * The amount and balance fields are Long objects, so they stay null until set. Unboxing a null
	 * getter result into a long throws NullPointerException.
	 */
	private Long amount;
	private String amountFlag;// AccountCode.ammoutFlag
	/**
	 * Callers must fill beforeBal, amount and afterBal from the same locked balance. This class
	 * does not derive any one of them from the others.
	 */
	private Long beforeBal;
	private Long afterBal;
	private String lastModifyTime;

	public String getFundsAccountId() {
		return fundsAccountId;
	}

	public void setFundsAccountId(String fundsAccountId) {
		this.fundsAccountId = fundsAccountId;
	}

	public String getFundsEntrySeqNo() {
		return fundsEntrySeqNo;
	}

	public void setFundsEntrySeqNo(String fundsEntrySeqNo) {
		this.fundsEntrySeqNo = fundsEntrySeqNo;
	}

	public Long getAmount() {
		return amount;
	}

	public void setAmount(Long amount) {
		this.amount = amount;
	}

	public String getAmountFlag() {
		return amountFlag;
	}

	public void setAmountFlag(String amountFlag) {
		this.amountFlag = amountFlag;
	}

	public Long getBeforeBal() {
		return beforeBal;
	}

	public void setBeforeBal(Long beforeBal) {
		this.beforeBal = beforeBal;
	}

	public Long getAfterBal() {
		return afterBal;
	}

	public void setAfterBal(Long afterBal) {
		this.afterBal = afterBal;
	}

	public String getLastModifyTime() {
		return lastModifyTime;
	}

	public void setLastModifyTime(String lastModifyTime) {
		this.lastModifyTime = lastModifyTime;
	}
}
