/*
 * Serializable bean naming one unit of a currency and the multiple that links it to the base unit.
 */
package com.melvavio.bussiness.currencyService.entity;

import java.io.Serializable;

/**
 * 货币单位：relationBaseUnit 为该单位相对基本单位的倍数
 */
public class CurrencyUnitVo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String currencyCode;// 系统货币代码
	private String currencyUnit;// 货币单位
	/**
	 * The multiple is held as a String. Callers have to parse it before doing arithmetic, and
	 * nothing here checks that it is numeric.
	 */
	private String relationBaseUnit;// 与基本单位的换算倍数

	public String getCurrencyCode() {
		return currencyCode;
	}

	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	public String getCurrencyUnit() {
		return currencyUnit;
	}

	public void setCurrencyUnit(String currencyUnit) {
		this.currencyUnit = currencyUnit;
	}

	public String getRelationBaseUnit() {
		return relationBaseUnit;
	}

	public void setRelationBaseUnit(String relationBaseUnit) {
		this.relationBaseUnit = relationBaseUnit;
	}
}
