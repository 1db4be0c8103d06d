/*
 * Plain bean for one outgoing or incoming message, holding the target, the subject, the direction
 * and two texts.
 */
package com.melvavio.bussiness.msservice.core.entity;

/**
 * 发送请求：message 为发送内容，showMessage 为屏蔽后的显示内容，type 1 下行 0 上行
 */
public class MsgRequest {

	private String targetNo;// 目标号码
	/**
	 * The message and showMessage fields are independent. Setting one never changes the other, so
	 * a caller that wants a shortened display text must set showMessage itself.
	 */
	private String message;// 发送内容
	private String showMessage;// 显示内容
	private String subject;// 主题
	/**
	 * Direction is a String code, and nothing here checks that it holds one of the two values.
	 */
	private String type;// 上下行类型

	public String getTargetNo() {
		return targetNo;
	}

	public void setTargetNo(String targetNo) {
		this.targetNo = targetNo;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getShowMessage() {
		return showMessage;
	}

	public void setShowMessage(String showMessage) {
		this.showMessage = showMessage;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
