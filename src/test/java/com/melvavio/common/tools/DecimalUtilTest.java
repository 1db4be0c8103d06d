/*
 * Checks DecimalUtil's rounding and display of amounts, rates and integers, and its order total.
 */
package com.melvavio.common.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;

import org.junit.Test;

public class DecimalUtilTest {

	@Test
	public void roundsAmountsRatesAndIntegers() {
		// format keeps two decimals, and formatAmt gives a BigDecimal at scale two. formatRate
		// rounds to four decimals (0.123456 to 0.1235). getInteger rounds 1234.6 to 1235, getPoint
		// scales 12.34 by 100, and getAmt takes 2.5 up to 3.0. Null input returns null.
		assertEquals(Double.valueOf(1.23), DecimalUtil.format(1.234));
		assertEquals(new BigDecimal("2.50"), DecimalUtil.formatAmt(2.5));
		assertEquals(new BigDecimal("0.1235"), DecimalUtil.formatRate(0.123456));
		assertEquals(Long.valueOf(1235), DecimalUtil.getInteger(1234.6));
		assertEquals(1234L, DecimalUtil.getPoint(12.34));
		assertEquals(Double.valueOf(3.0), DecimalUtil.getAmt(2.5));
		assertEquals(Long.valueOf(1234), DecimalUtil.bigDecimalMul(new BigDecimal("12.34"), new BigDecimal("100")));
		assertNull(DecimalUtil.format(null));
		assertNull(DecimalUtil.formatAmt(null));
		assertNull(DecimalUtil.getInteger(null));
	}

	@Test
	public void showsCurrencyPercentAndOrderTotal() {
		// Only the grouped ending is checked, leaving whatever precedes the digits unpinned.
		assertTrue(DecimalUtil.getCurrency(1234.5).endsWith("1,234.50"));
		assertEquals("25%", DecimalUtil.getPercent(0.25));
		assertNull(DecimalUtil.getCurrency(null));
		assertEquals(15.0, DecimalUtil.orderTotalAmt(10, 2, 3), 0);
		assertEquals(0.0, DecimalUtil.orderTotalAmt(10, 2, -20), 0);
	}
}
