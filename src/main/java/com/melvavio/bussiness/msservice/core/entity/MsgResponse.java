/*
 * Holds the result of an interface call as a success flag and an error code. The no-argument
 * constructor leaves the flag false and the code null until the setters run.
 */
package com.melvavio.bussiness.msservice.core.entity;

public class MsgResponse {
	
	// 接口反馈值
	private boolean ifSuccess;
	// 错误代码
	private String errCode;
	
	public MsgResponse() {
		super();
	}

	public MsgResponse(boolean ifSuccess, String errCode) {
		super();
		this.ifSuccess = ifSuccess;
		this.errCode = errCode;
	}

	public boolean isIfSuccess() {
		return ifSuccess;
	}

	public void setIfSuccess(boolean ifSuccess) {
		this.ifSuccess = ifSuccess;
	}

	public String getErrCode() {
		return errCode;
	}

	public void setErrCode(String errCode) {
		this.errCode = errCode;
	}	
}
