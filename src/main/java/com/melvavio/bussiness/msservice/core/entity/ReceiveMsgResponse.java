/*
 * Holds the result of receiving one message. It has the same success flag and error code as
 * MsgResponse, plus the target number, content, message type and receive time of what arrived.
 */
package com.melvavio.bussiness.msservice.core.entity;

public class ReceiveMsgResponse {
	
	// 接口反馈值
	private boolean ifSuccess;
	// 错误代码
	private String errCode;
	private String targerNo;
	private String content;
	private String msgType;
	/**
	 * This is a primitive long, so an unset receive time reads as 0, not null.
	 */
	private long receiveTime;
	
	
	public ReceiveMsgResponse() {
		super();
	}

	/**
	 * Sets only the result fields. targerNo, content and msgType stay null, and receiveTime stays
	 * 0, until their setters are called.
	 */
	public ReceiveMsgResponse(boolean ifSuccess, String errCode) {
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

	public String getTargerNo() {
		return targerNo;
	}

	public void setTargerNo(String targerNo) {
		this.targerNo = targerNo;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getMsgType() {
		return msgType;
	}

	public void setMsgType(String msgType) {
		this.msgType = msgType;
	}

	public long getReceiveTime() {
		return receiveTime;
	}

	public void setReceiveTime(long receiveTime) {
		this.receiveTime = receiveTime;
	}	
}
