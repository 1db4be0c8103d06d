/*
 * Carries one link between a funds account id and an external resource, named by resource id and
 * type. The service fills all three fields to insert a link, and fills only the two resource
 * fields to use it as a lookup key.
 */
package com.melvavio.bussiness.basebusi.account.entity;

public class FundsAccountAssociateVo {

	private String fundsAccountId;
	private String relResourceId;
	private String relType;

	public String getFundsAccountId() {
		return fundsAccountId;
	}

	public void setFundsAccountId(String fundsAccountId) {
		this.fundsAccountId = fundsAccountId;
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

}
