package com.melvavio.bussiness.currencyService.service;

import java.math.BigDecimal;

/**
 * <p>
 * 金额的货币单位转换
 * </p>
 * 
 */
public interface ICurrencyParamService {
	/**
	 * 外部显示单位转内部单位
	 * 
	 * @param amount
	 * 转换金额字符串
	 * @param currencyCode
	 * 货币代码
	 * @return
	 * @throws Exception
	 */
	BigDecimal displayUnit2InnerUnit(String amount, String currencyCode)throws Exception;

	/**
	 * 内部单位转外部显示单位
	 * 
	 * @param amount
	 * 转换金额字符串
	 * @param currencyCode
	 * 货币代码
	 * @return
	 * @throws Exception
	 */
	BigDecimal innerUint2DisplayUnit(String amount, String currencyCode)throws Exception;
	
	/**
	 * 内部货币单位转换
	 * @param amount
	 * 转换金额字符串
	 * @param currencyCode
	 * 货币代码
	 * @param f
	 * 转换前内部货币单位
	 * @param t
	 * 转换后内部货币单位
	 * @return
	 * @throws Exception
	 */
	BigDecimal convertUnit(String amount, String currencyCode, String f, String t) throws Exception;
}
