/*
 * Checks unit conversion for the default currency, AppCode.currencyCode, and the exact error
 * messages for a blank or unknown currency and an unknown source or target unit.
 */
package com.melvavio.bussiness.currencyService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.melvavio.bussiness.currencyService.service.ICurrencyParamService;
import com.melvavio.bussiness.system.entity.AppCode;

import java.math.BigDecimal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
public class CurrencyParamServiceTest {

	@Autowired
	private ICurrencyParamService service;

	/**
	 * Compares with compareTo rather than equals, so results that differ only in scale, such as 50
	 * and 50.0, still match.
	 */
	private static void assertAmount(String expected, BigDecimal actual) {
		assertEquals(0, new BigDecimal(expected).compareTo(actual));
	}

	@Test
	public void convertsBetweenTheUnitsOfTheSeededCurrency() throws Exception {
		// Display to inner units multiplies by 100: 12.5 becomes 1250. Jiao to fen multiplies by
		// 10 (5 becomes 50), and jiao to yuan divides by 10 (5 becomes 0.5).
		assertAmount("1250", service.displayUnit2InnerUnit("12.5", AppCode.currencyCode));
		assertAmount("12.5", service.innerUint2DisplayUnit("1250", AppCode.currencyCode));
		assertAmount("50", service.convertUnit("5", AppCode.currencyCode, "jiao", "fen"));
		assertAmount("0.5", service.convertUnit("5", AppCode.currencyCode, "jiao", "yuan"));
	}

	@Test
	public void unknownCurrencyAndUnitAreRefused() throws Exception {
		try {
			// A code of a single space counts as empty, while "999" is reported as not existing.
			service.displayUnit2InnerUnit("1", " ");
			fail();
		} catch (Exception e) {
			assertEquals("货币代码为空", e.getMessage());
		}
		try {
			service.innerUint2DisplayUnit("1", "999");
			fail();
		} catch (Exception e) {
			assertEquals("货币代码不存在", e.getMessage());
		}
		try {
			// The same unknown unit "li" gives different messages depending on whether it is the
			// source or the target.
			service.convertUnit("1", AppCode.currencyCode, "li", "fen");
			fail();
		} catch (Exception e) {
			assertEquals("转换前货币单位信息不存在", e.getMessage());
		}
		try {
			service.convertUnit("1", AppCode.currencyCode, "fen", "li");
			fail();
		} catch (Exception e) {
			assertEquals("转换后货币单位信息不存在", e.getMessage());
		}
	}
}
