/*
 * Holds one funds account's data: its id and name, direction type, use type, currency, amounts,
 * status flags and audit fields. It also carries an external resource link, which the service
 * writes as a separate association only when the account is created.
 */
package com.melvavio.bussiness.basebusi.account.entity;

public class FundsAccountInfoVo {

	public String fundsAccountId;
	public String fundsAccountName;
	public String fundsAccountType;
	public String useType;
	public String currencyCode;
	/**
	 * Checked for null on creation and replaced by doAdjustAccountEntry; doDebit and doCredit
	 * never change it.
	 */
	public Long totalAmt;
	/**
	 * Current balance. Within this service, only doDebit and doCredit change it, each by the entry
	 * amount. On creation it starts at 0, and the requested value is then posted as an entry.
	 */
	public Long leftAmt;
	public String lastModifyUser;
	public String lastModifyTime;
	/**
	 * A value of "1" on either side makes doAccountEntry reject the posting.
	 */
	public String status;
	/**
	 * "0" makes the service refuse any decrease larger than leftAmt; "1" lets the balance go below
	 * zero, as it does for total accounts.
	 */
	public String accountAmtType;
	private String relResourceId;
	private String relType;
	public String getFundsAccountId() {
		return fundsAccountId;
	}
	public void setFundsAccountId(String fundsAccountId) {
		this.fundsAccountId = fundsAccountId;
	}
	public String getFundsAccountName() {
		return fundsAccountName;
	}
	public void setFundsAccountName(String fundsAccountName) {
		this.fundsAccountName = fundsAccountName;
	}
	public String getFundsAccountType() {
		return fundsAccountType;
	}
	public void setFundsAccountType(String fundsAccountType) {
		this.fundsAccountType = fundsAccountType;
	}
	public String getUseType() {
		return useType;
	}
	public void setUseType(String useType) {
		this.useType = useType;
	}
	public String getCurrencyCode() {
		return currencyCode;
	}
	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}
	public Long getTotalAmt() {
		return totalAmt;
	}
	public void setTotalAmt(Long totalAmt) {
		this.totalAmt = totalAmt;
	}
	public Long getLeftAmt() {
		return leftAmt;
	}
	public void setLeftAmt(Long leftAmt) {
		this.leftAmt = leftAmt;
	}
	public String getLastModifyUser() {
		return lastModifyUser;
	}
	public void setLastModifyUser(String lastModifyUser) {
		this.lastModifyUser = lastModifyUser;
	}
	public String getLastModifyTime() {
		return lastModifyTime;
	}
	public void setLastModifyTime(String lastModifyTime) {
		this.lastModifyTime = lastModifyTime;
	}
	public String getRelResourceId() {
		return relResourceId;
	}
	public void setRelResourceId(String relResourceId) {
		this.relResourceId = relResourceId;
	}
	public String getRelType() {
		return relType;
	}
	public void setRelType(String relType) {
		this.relType = relType;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getAccountAmtType() {
		return accountAmtType;
	}
	public void setAccountAmtType(String accountAmtType) {
		this.accountAmtType = accountAmtType;
	}

}
