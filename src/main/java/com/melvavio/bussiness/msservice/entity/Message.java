/*
 * JAXB-bound unit of the message service. It carries a message type, target numbers, a template
 * number with its parameters, an optional subject, the ids to save, per-message options, and a
 * reply code for the result.
 */
package com.melvavio.bussiness.msservice.entity;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * FIELD access makes JAXB read and write the private fields directly, so the getters and setters
 * below play no part in XML binding.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Message")
public class Message {
	
	// 消息类型
	private String messageType;
	// 群发号码
	private List<String> targets;
	
	//需要保存id
	private List<String> saveMesIds;

	/**
	 * Each array entry binds as one repeated element in the XML.
	 */
	private String[] params;
	/*
	 * 模板号码
	 */
	private String modelNo;

	private String subject;
	/**
	 * 0000成功
	 * 0001参数错误
	 * 0002模板参数错误
	 * 9999其它原因
	 */
	private String repCode;

	private MessageOperation messageOperation;	

	public String getMessageType() {
		return messageType;
	}

	public void setMessageType(String messageType) {
		this.messageType = messageType;
	}

	/**
	 * Returns the stored list itself, not a copy, so a caller's changes show in this message.
	 * getParams and getSaveMesIds behave the same way.
	 */
	public List<String> getTargets() {
		return targets;
	}

	public void setTargets(List<String> targets) {
		this.targets = targets;
	}

	public String[] getParams() {
		return params;
	}

	public void setParams(String[] params) {
		this.params = params;
	}

	public String getModelNo() {
		return modelNo;
	}

	public void setModelNo(String modelNo) {
		this.modelNo = modelNo;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getRepCode() {
		return repCode;
	}

	public void setRepCode(String repCode) {
		this.repCode = repCode;
	}

	public MessageOperation getMessageOperation() {
		return messageOperation;
	}

	public void setMessageOperation(MessageOperation messageOperation) {
		this.messageOperation = messageOperation;
	}

	public List<String> getSaveMesIds() {
		return saveMesIds;
	}

	public void setSaveMesIds(List<String> saveMesIds) {
		this.saveMesIds = saveMesIds;
	}
}
