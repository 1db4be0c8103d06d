/*
 * Stand-in for a type of the unified message platform's generated web service client (called members only).
 */
package com.spring.webservice;

public class RetBeanOfSendMessage {

	private String ifSuccess;
	private String errCode;

	public String getIfSuccess() {
		return ifSuccess;
	}

	public void setIfSuccess(String ifSuccess) {
		this.ifSuccess = ifSuccess;
	}

	public String getErrCode() {
		return errCode;
	}

	public void setErrCode(String errCode) {
		this.errCode = errCode;
	}
}
