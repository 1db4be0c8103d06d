/*
 * Stand-in for a type of the SMS gateway SDK (called members only). One received (mobile originated) message.
 */
package com.esms;

public class MOMsg {

	private String phone;
	private String content;
	private int msgType;
	private long recevieTime;

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public int getMsgType() {
		return msgType;
	}

	public void setMsgType(int msgType) {
		this.msgType = msgType;
	}

	public long getRecevieTime() {
		return recevieTime;
	}

	public void setRecevieTime(long recevieTime) {
		this.recevieTime = recevieTime;
	}
}
