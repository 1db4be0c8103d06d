/*
 * JAXB-bound sending options: safety level, save flag, sync flag, a scheduled date, a timeout and
 * a sleep time. The flags are plain strings, unchecked here. The two numbers are boxed, so null
 * means unset, and their units are not fixed by this class.
 */
package com.melvavio.bussiness.msservice.entity;

import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MessageOperation")
public class MessageOperation {
	
	// 安全级别
	private String safeLevel;
	// 是否保存
	private String saveFlag;
	// 是否同步
	private String sycFlag;
	//定时发送日期
	private Date date;
	//超时时间
	private Long timeOut;
	private Long sleepTime;
	
	public String getSafeLevel() {
		return safeLevel;
	}
	
	public void setSafeLevel(String safeLevel) {
		this.safeLevel = safeLevel;
	}
	
	public String getSaveFlag() {
		return saveFlag;
	}
	
	public void setSaveFlag(String saveFlag) {
		this.saveFlag = saveFlag;
	}
	
	/**
	 * Despite the "is" prefix this returns a String, so JavaBeans does not treat it as a boolean
	 * getter. getSycFlag below returns the same field.
	 */
	public String isSycFlag() {
		return sycFlag;
	}
	
	public void setSycFlag(String sycFlag) {
		this.sycFlag = sycFlag;
	}

	public Date getDate() {
		return date;
	}

	public void setDate(Date date) {
		this.date = date;
	}

	public Long getTimeOut() {
		return timeOut;
	}

	public void setTimeOut(Long timeOut) {
		this.timeOut = timeOut;
	}

	public Long getSleepTime() {
		return sleepTime;
	}

	public void setSleepTime(Long sleepTime) {
		this.sleepTime = sleepTime;
	}

	public String getSycFlag() {
		return sycFlag;
	}	
}
