/*
 * Carries one posting from a debit account to a credit account, and inherits the debit-side and
 * credit-side details from FundsAccountRelVo. The service builds one to post, reads one back by
 * sequence number to reverse it, and reuses a found one to repost it with a new amount.
 */
package com.melvavio.bussiness.basebusi.account.entity;

import java.util.List;

public class FundsAccountEntryVo extends FundsAccountRelVo{

	/**
	 * Sequence number returned by the DAO when the entry is inserted; reversal and adjustment pick
	 * entries by it.
	 */
	private String fundsEntrySeqNo;
	private String useType;
	private String debitAccountId;
	private String creditAccountId;
	/**
	 * Must be non-null and above zero for doAccountEntry. A negative opening balance is turned
	 * into a positive amount, with the sides swapped, before it reaches this field.
	 */
	private Long amount;
	private String fundsBillId;
	private String lastModifyUser;
	private String lastModifyUser_zh;
	private String lastModifyTime;
	/**
	 * On a reversing entry, this holds the sequence number of the entry being undone.
	 */
	private String relFundsEntrySeqNo;
	/**
	 * Set to "0" on opening and total-account postings. Adjustment uses it, together with the
	 * account id, to find the single entry it replaces.
	 */
	private String fundsEntryFlag;
	private List<String> ins1;
	private List<String> ins2;

	public String getFundsEntrySeqNo() {
		return fundsEntrySeqNo;
	}

	public void setFundsEntrySeqNo(String fundsEntrySeqNo) {
		this.fundsEntrySeqNo = fundsEntrySeqNo;
	}

	public String getUseType() {
		return useType;
	}

	public void setUseType(String useType) {
		this.useType = useType;
	}

	public String getDebitAccountId() {
		return debitAccountId;
	}

	public void setDebitAccountId(String debitAccountId) {
		this.debitAccountId = debitAccountId;
	}

	public String getCreditAccountId() {
		return creditAccountId;
	}

	public void setCreditAccountId(String creditAccountId) {
		this.creditAccountId = creditAccountId;
	}

	public Long getAmount() {
		return amount;
	}

	public void setAmount(Long amount) {
		this.amount = amount;
	}

	public String getFundsBillId() {
		return fundsBillId;
	}

	public void setFundsBillId(String fundsBillId) {
		this.fundsBillId = fundsBillId;
	}

	public String getLastModifyUser() {
		return lastModifyUser;
	}

	public void setLastModifyUser(String lastModifyUser) {
		this.lastModifyUser = lastModifyUser;
	}

	public String getLastModifyUser_zh() {
		return lastModifyUser_zh;
	}

	public void setLastModifyUser_zh(String lastModifyUser_zh) {
		this.lastModifyUser_zh = lastModifyUser_zh;
	}

	public String getLastModifyTime() {
		return lastModifyTime;
	}

	public void setLastModifyTime(String lastModifyTime) {
		this.lastModifyTime = lastModifyTime;
	}

	public String getRelFundsEntrySeqNo() {
		return relFundsEntrySeqNo;
	}

	public void setRelFundsEntrySeqNo(String relFundsEntrySeqNo) {
		this.relFundsEntrySeqNo = relFundsEntrySeqNo;
	}

	public String getFundsEntryFlag() {
		return fundsEntryFlag;
	}

	public void setFundsEntryFlag(String fundsEntryFlag) {
		this.fundsEntryFlag = fundsEntryFlag;
	}

	public List<String> getIns1() {
		return ins1;
	}

	public void setIns1(List<String> ins1) {
		this.ins1 = ins1;
	}

	public List<String> getIns2() {
		return ins2;
	}

	public void setIns2(List<String> ins2) {
		this.ins2 = ins2;
	}
}
