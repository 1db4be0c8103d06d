/*
 * Serializable value object carrying a customer ID and a client name through plain getters and
 * setters; serialVersionUID is fixed at 1 so serialized forms stay readable while the fields are
 * unchanged.
 */
package com.melvavio.common.tools.entity;

import java.io.Serializable;

public class BusiUtilVo implements Serializable{
	private static final long serialVersionUID = 1L;
	
	private String customID;
	private String clientName;
	public String getCustomID() {
		return customID;
	}
	public void setCustomID(String customID) {
		this.customID = customID;
	}
	public String getClientName() {
		return clientName;
	}
	public void setClientName(String clientName) {
		this.clientName = clientName;
	}
	

}
