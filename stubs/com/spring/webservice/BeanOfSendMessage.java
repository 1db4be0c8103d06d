/*
 * Stand-in for a type of the unified message platform's generated web service client (called members only).
 */
package com.spring.webservice;

/**
 * Only the SMS and mail beans are readable; flags and message types stay unread.
 */
public class BeanOfSendMessage {

	private String bizFlag;
	private String sysFlag;
	private SendMessageType messageTypes;
	private SmsParamBean smsParamBean;
	private EmailParamBean emailParamBean;

	public void setBizFlag(String bizFlag) {
		this.bizFlag = bizFlag;
	}

	public void setSysFlag(String sysFlag) {
		this.sysFlag = sysFlag;
	}

	public void setMessageTypes(SendMessageType messageTypes) {
		this.messageTypes = messageTypes;
	}

	public SmsParamBean getSmsParamBean() {
		return smsParamBean;
	}

	public void setSmsParamBean(SmsParamBean smsParamBean) {
		this.smsParamBean = smsParamBean;
	}

	public EmailParamBean getEmailParamBean() {
		return emailParamBean;
	}

	public void setEmailParamBean(EmailParamBean emailParamBean) {
		this.emailParamBean = emailParamBean;
	}
}
