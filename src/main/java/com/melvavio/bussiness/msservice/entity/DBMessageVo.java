/*
 * Flat, serializable record of one stored outgoing message, read and written through the
 * sent-message DAO. Nearly every field is a String, including the dates and the sent count, so no
 * parsing or validation happens in this class. Each _zh field is set on its own, apart from
 * smsType, sendState or momtType, and nothing here keeps a pair in step.
 */
package com.melvavio.bussiness.msservice.entity;

import java.io.Serializable;

/**
 * 发送短信表
 */
public class DBMessageVo implements Serializable{	
	/**
	 * A fixed serialVersionUID keeps serialized instances readable while the fields stay
	 * compatible. Change it only when old serialized data must be rejected.
	 */
	private static final long serialVersionUID = 1436975357802152007L;
	/**
	 * Boxed Long, so a record can carry a null id until one is set.
	 */
	private Long id;
	private String content;	
	private String showContent;//提供界面显示使用
	private String targetNo;
	/**
	 * createTime, createDate and smsValidDate are plain strings in whatever format the caller or
	 * store supplies.
	 */
	private String createTime;	
	private String smsType;
	private String smsType_zh;
	private String sendState;
	private String sendState_zh;
	private String sendForm;
	private String sendErrInfo;
	private String smsValidDate;
	/**
	 * Held as a String, so any arithmetic on the count needs parsing by the caller.
	 */
	private String factSendCount;
	private String smsLevel;
	private String createDate;
	private String momtType;
	private String momtType_zh;
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public String getShowContent() {
		return showContent;
	}
	public void setShowContent(String showContent) {
		this.showContent = showContent;
	}
	public String getTargetNo() {
		return targetNo;
	}
	public void setTargetNo(String targetNo) {
		this.targetNo = targetNo;
	}	
	public String getCreateTime() {
		return createTime;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public String getCreateDate() {
		return createDate;
	}
	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}
	public String getSmsType() {
		return smsType;
	}
	public void setSmsType(String smsType) {
		this.smsType = smsType;
	}
	public String getSmsType_zh() {
		return smsType_zh;
	}
	/**
	 * The parameter name drops the underscore, but the JavaBeans property name comes from the
	 * accessor names, so the property is still smsType_zh. The same holds for sendState_zh and
	 * momtType_zh.
	 */
	public void setSmsType_zh(String smsTypezh) {
		smsType_zh = smsTypezh;
	}
	public String getSendState() {
		return sendState;
	}
	public void setSendState(String sendState) {
		this.sendState = sendState;
	}
	public String getSendState_zh() {
		return sendState_zh;
	}
	public void setSendState_zh(String sendStatezh) {
		sendState_zh = sendStatezh;
	}
	public String getSendForm() {
		return sendForm;
	}
	public void setSendForm(String sendForm) {
		this.sendForm = sendForm;
	}	
	public String getSendErrInfo() {
		return sendErrInfo;
	}
	public void setSendErrInfo(String sendErrInfo) {
		this.sendErrInfo = sendErrInfo;
	}
	public String getSmsValidDate() {
		return smsValidDate;
	}
	public void setSmsValidDate(String smsValidDate) {
		this.smsValidDate = smsValidDate;
	}
	public String getFactSendCount() {
		return factSendCount;
	}
	public void setFactSendCount(String factSendCount) {
		this.factSendCount = factSendCount;
	}
	public String getSmsLevel() {
		return smsLevel;
	}
	public void setSmsLevel(String smsLevel) {
		this.smsLevel = smsLevel;
	}
	public String getMomtType() {
		return momtType;
	}
	public void setMomtType(String momtType) {
		this.momtType = momtType;
	}
	public String getMomtType_zh() {
		return momtType_zh;
	}
	public void setMomtType_zh(String momtTypezh) {
		momtType_zh = momtTypezh;
	}
}
