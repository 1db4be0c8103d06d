/*
 * Reads currency data through two named SQL map queries; each method hands its argument to
 * queryForObject and casts the single result to the expected value object.
 */
package com.melvavio.bussiness.currencyService.dao;

import com.melvavio.bussiness.currencyService.entity.CurrencyUnitVo;
import com.melvavio.bussiness.currencyService.entity.CurrencyVo;
import com.melvavio.ibatis.util.ExtendSqlMapClientDaoSupport;

public class CurrencyParamDaoImpl extends ExtendSqlMapClientDaoSupport implements ICurrencyParamDao {
	
	@Override
	public CurrencyUnitVo findCurrencyUnitInfo(CurrencyUnitVo currencyUnitVo) throws Exception {
		return (CurrencyUnitVo)getExtendSqlMapClientTemplate().queryForObject
				("currencyService.select_currency_unit_info", currencyUnitVo);
	}

	@Override
	public CurrencyVo findCurrencyInfo(String uniCurrencyCode) throws Exception {
		// Unlike the unit lookup, the parameter here is the bare unified currency code string, not
		// a value object.
		return (CurrencyVo)getExtendSqlMapClientTemplate().queryForObject
				("currencyService.select_currency_code_map", uniCurrencyCode);
	}
}
