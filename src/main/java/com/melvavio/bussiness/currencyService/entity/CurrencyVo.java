/*
 * Serializable bean carrying one currency's codes, Chinese name and its external and internal
 * units. Accessors read and write the fields directly, with no validation.
 */
package com.melvavio.bussiness.currencyService.entity;

import java.io.Serializable;

/**
 * findCurrencyInfo returns this type, cast from the select_currency_code_map query result.
 */
public class CurrencyVo implements Serializable{
	private static final long serialVersionUID = 1L;		/* 序列化 */
	
	private String uniCurrencyCode;				/* 统一货币代码 */
	private String sysCurrencyCode;				/* 系统货币代码 */
	private String chineseName;					/* 中文名称 */
	private String displayUnit;					/* 外部货币单位 */
	private String innerUnit;					/* 内部货币单位 */
	/**
	 * sysCurCode and uniCurCode are stored apart from sysCurrencyCode and uniCurrencyCode; nothing
	 * in this class keeps the pairs in step.
	 */
	private String[] curCodes; 					/* 系统币种数组 */
	private String sysCurCode;					/* 系统币种 */
	private String uniCurCode;					/* 统一币种 */
	
	public String getUniCurrencyCode() {
		return uniCurrencyCode;
	}
	public void setUniCurrencyCode(String uniCurrencyCode) {
		this.uniCurrencyCode = uniCurrencyCode;
	}
	public String getSysCurrencyCode() {
		return sysCurrencyCode;
	}
	public void setSysCurrencyCode(String sysCurrencyCode) {
		this.sysCurrencyCode = sysCurrencyCode;
	}
	public String getChineseName() {
		return chineseName;
	}
	public void setChineseName(String chineseName) {
		this.chineseName = chineseName;
	}
	public String getDisplayUnit() {
		return displayUnit;
	}
	public void setDisplayUnit(String displayUnit) {
		this.displayUnit = displayUnit;
	}
	public String getInnerUnit() {
		return innerUnit;
	}
	public void setInnerUnit(String innerUnit) {
		this.innerUnit = innerUnit;
	}
	public String[] getCurCodes() {
		return curCodes;
	}
	/**
	 * Keeps the given array itself rather than a copy, so later changes to that array show through
	 * getCurCodes.
	 */
	public void setCurCodes(String[] curCodes) {
		this.curCodes = curCodes;
	}
	public String getSysCurCode() {
		return sysCurCode;
	}
	public void setSysCurCode(String sysCurCode) {
		this.sysCurCode = sysCurCode;
	}
	public String getUniCurCode() {
		return uniCurCode;
	}
	public void setUniCurCode(String uniCurCode) {
		this.uniCurCode = uniCurCode;
	}
}
