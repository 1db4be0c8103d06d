/*
 * Defines the currency lookups the DAO implementation serves; both return one value object and
 * declare Exception, so callers must handle or propagate any failure.
 */
package com.melvavio.bussiness.currencyService.dao;

import com.melvavio.bussiness.currencyService.entity.CurrencyUnitVo;
import com.melvavio.bussiness.currencyService.entity.CurrencyVo;

public interface ICurrencyParamDao {
	
	/* 根据机构号和货币系统代码和货币代码查询货币单位信息 */
	public CurrencyUnitVo findCurrencyUnitInfo(CurrencyUnitVo currencyUnitVo) throws Exception;

	/* 根据统一货币代码查询货币信息 */
	public CurrencyVo findCurrencyInfo(String uniCurrencyCode) throws Exception;

	
}
