/*
 * Converts a monetary amount, given as a decimal string, between two units of one currency, using
 * per-unit ratios from the injected DAO. Each method first resolves the currency record from the
 * code, then looks up the two unit records under that currency's system code, and fails with an
 * Exception at the first missing piece. The amount is divided by the source unit's ratio and
 * multiplied by the target unit's ratio. The display/inner methods take both units from the
 * currency record, while convertUnit takes them from the caller.
 */
package com.melvavio.bussiness.currencyService.service;

import com.melvavio.bussiness.currencyService.dao.ICurrencyParamDao;
import com.melvavio.bussiness.currencyService.entity.CurrencyUnitVo;
import com.melvavio.bussiness.currencyService.entity.CurrencyVo;

import java.math.BigDecimal;

import org.apache.commons.lang.StringUtils;

public class CurrencyParamServiceImpl implements ICurrencyParamService {
	/**
	 * Stays null until setDao runs, so a call made before injection fails with a
	 * NullPointerException at the first lookup.
	 */
	private ICurrencyParamDao dao = null;

	/**
	 * Checks run in a fixed order: blank code, unknown currency, units not set on the record, then
	 * each unit lookup. The first failed check throws, so no division runs on partial data.
	 */
	public BigDecimal displayUnit2InnerUnit(String amount, String currencyCode)
			throws Exception {
		if(StringUtils.isBlank(currencyCode)) {
			throw new Exception("货币代码为空");
		}
		
		CurrencyVo vo = dao.findCurrencyInfo(currencyCode);
		if(vo == null || StringUtils.isBlank(vo.getSysCurrencyCode())) {
			throw new Exception("货币代码不存在");
		}
		if(StringUtils.isBlank(vo.getDisplayUnit()) || StringUtils.isBlank(vo.getInnerUnit())) {
			throw new Exception("未设置显示和内部货币单位");
		}
		
		// The lookup key is the currency's system code as returned by the DAO, not the caller's
		// code, plus the unit name; the returned object replaces the probe.
		CurrencyUnitVo dUnitVo = new CurrencyUnitVo();
		dUnitVo.setCurrencyCode(vo.getSysCurrencyCode());
		dUnitVo.setCurrencyUnit(vo.getDisplayUnit());
		dUnitVo = dao.findCurrencyUnitInfo(dUnitVo);
		if(dUnitVo == null || StringUtils.isBlank(dUnitVo.getRelationBaseUnit())) {
			throw new Exception("显示货币单位信息不存在");
		}
		
		CurrencyUnitVo iUnitVo = new CurrencyUnitVo();
		iUnitVo.setCurrencyCode(vo.getSysCurrencyCode());
		iUnitVo.setCurrencyUnit(vo.getInnerUnit());
		iUnitVo = dao.findCurrencyUnitInfo(iUnitVo);
		if(iUnitVo == null || StringUtils.isBlank(iUnitVo.getRelationBaseUnit())) {
			throw new Exception("内部货币单位信息不存在");
		}
		
		// Ratios are parsed from strings, so a non-numeric ratio or amount throws
		// NumberFormatException. Example: display ratio 1, inner ratio 100, amount 12.5 gives 12.5
		// / 1 * 100 = 1250.0. divide has no rounding context, so a quotient that does not
		// terminate, such as 1 / 3, throws ArithmeticException.
		return new BigDecimal(amount).divide(new BigDecimal(dUnitVo.getRelationBaseUnit())).multiply(new BigDecimal(iUnitVo.getRelationBaseUnit()));
	}

	public BigDecimal innerUint2DisplayUnit(String amount, String currencyCode)
			throws Exception {
		if(StringUtils.isBlank(currencyCode)) {
			throw new Exception("货币代码为空");
		}
		
		CurrencyVo vo = dao.findCurrencyInfo(currencyCode);
		if(vo == null || StringUtils.isBlank(vo.getSysCurrencyCode())) {
			throw new Exception("货币代码不存在");
		}
		if(StringUtils.isBlank(vo.getDisplayUnit()) || StringUtils.isBlank(vo.getInnerUnit())) {
			throw new Exception("未设置显示和内部货币单位");
		}
		
		CurrencyUnitVo dUnitVo = new CurrencyUnitVo();
		dUnitVo.setCurrencyCode(vo.getSysCurrencyCode());
		dUnitVo.setCurrencyUnit(vo.getDisplayUnit());
		dUnitVo = dao.findCurrencyUnitInfo(dUnitVo);
		if(dUnitVo == null || StringUtils.isBlank(dUnitVo.getRelationBaseUnit())) {
			throw new Exception("显示货币单位信息不存在");
		}
		
		CurrencyUnitVo iUnitVo = new CurrencyUnitVo();
		iUnitVo.setCurrencyCode(vo.getSysCurrencyCode());
		iUnitVo.setCurrencyUnit(vo.getInnerUnit());
		iUnitVo = dao.findCurrencyUnitInfo(iUnitVo);
		if(iUnitVo == null || StringUtils.isBlank(iUnitVo.getRelationBaseUnit())) {
			throw new Exception("内部货币单位信息不存在");
		}
		
		// Inverse of displayUnit2InnerUnit: with inner ratio 100 and display ratio 1, amount 1250
		// gives 1250 / 100 * 1 = 12.5.
		return new BigDecimal(amount).divide(new BigDecimal(iUnitVo.getRelationBaseUnit())).multiply(new BigDecimal(dUnitVo.getRelationBaseUnit()));
	}
	
	/**
	 * Unlike the two methods above, this does not require the currency record to name display or
	 * inner units. f and t go to the lookup unchecked, so a blank or unknown unit surfaces as the
	 * from/to missing exception.
	 */
	public BigDecimal convertUnit(String amount, String currencyCode, String f, String t)
			throws Exception {
		if(StringUtils.isBlank(currencyCode)) {
			throw new Exception("货币代码为空");
		}
		
		CurrencyVo vo = dao.findCurrencyInfo(currencyCode);
		if(vo == null || StringUtils.isBlank(vo.getSysCurrencyCode())) {
			throw new Exception("货币代码不存在");
		}
		
		CurrencyUnitVo fUnitVo = new CurrencyUnitVo();
		fUnitVo.setCurrencyCode(vo.getSysCurrencyCode());
		fUnitVo.setCurrencyUnit(f);
		fUnitVo = dao.findCurrencyUnitInfo(fUnitVo);
		if(fUnitVo == null || StringUtils.isBlank(fUnitVo.getRelationBaseUnit())) {
			throw new Exception("转换前货币单位信息不存在");
		}
		
		CurrencyUnitVo tUnitVo = new CurrencyUnitVo();
		tUnitVo.setCurrencyCode(vo.getSysCurrencyCode());
		tUnitVo.setCurrencyUnit(t);
		tUnitVo = dao.findCurrencyUnitInfo(tUnitVo);
		if(tUnitVo == null || StringUtils.isBlank(tUnitVo.getRelationBaseUnit())) {
			throw new Exception("转换后货币单位信息不存在");
		}
		
		// Same formula with caller-chosen units. From ratio 100 and to ratio 10 turn 500 into 500
		// / 100 * 10 = 50.
		return new BigDecimal(amount).divide(new BigDecimal(fUnitVo.getRelationBaseUnit())).multiply(new BigDecimal(tUnitVo.getRelationBaseUnit()));
	}

	public ICurrencyParamDao getDao() {
		return dao;
	}

	/**
	 * Setter used to inject the lookup DAO.
	 */
	public void setDao(ICurrencyParamDao dao) {
		this.dao = dao;
	}

}
