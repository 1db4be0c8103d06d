/*
 * Pins BusiUtil's static helpers: classifying a string as a card number, a member number or other,
 * encoding transaction rates, mapping business options to fund types, appending hex to bytes, and
 * reading bean fields.
 */
package com.melvavio.common.tools;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.melvavio.common.tools.entity.BusiUtilVo;

import org.junit.Test;

public class BusiUtilTest {

	@Test
	public void stringTypeByLengthAndDigits() {
		// From these cases, 19 digits is CARD_NO, and 10 or 12 digits is MEMBER_NO. Five digits, a
		// letter among 19 characters, or a blank string is OTHER.
		assertEquals(BusiUtil.StringType.CARD_NO, BusiUtil.appraisalStringType("6222021234567890123"));
		assertEquals(BusiUtil.StringType.MEMBER_NO, BusiUtil.appraisalStringType("1234567890"));
		assertEquals(BusiUtil.StringType.MEMBER_NO, BusiUtil.appraisalStringType("123456789012"));
		assertEquals(BusiUtil.StringType.OTHER, BusiUtil.appraisalStringType("12345"));
		assertEquals(BusiUtil.StringType.OTHER, BusiUtil.appraisalStringType("622202123456789012a"));
		assertEquals(BusiUtil.StringType.OTHER, BusiUtil.appraisalStringType(" "));
	}

	@Test
	public void txnRateGetsItsDecimalCountFirst() {
		// The first character is the number of decimals, and the rest is the digits without the
		// point, left-padded to seven. For example, "1.25" gives 2 then 0000125, and "15" gives 0
		// then 0000015. Empty input stays empty. Two points, eight digits (with or without a
		// point) or a non-digit give null.
		assertEquals("20000125", BusiUtil.convertTxnRate("1.25"));
		assertEquals("00000015", BusiUtil.convertTxnRate("15"));
		assertEquals("", BusiUtil.convertTxnRate(""));
		assertNull(BusiUtil.convertTxnRate("1.2.3"));
		assertNull(BusiUtil.convertTxnRate("12345678"));
		assertNull(BusiUtil.convertTxnRate("1234.5678"));
		assertNull(BusiUtil.convertTxnRate("a.1"));
	}

	@Test
	public void fundTypeOfABusinessOption() {
		assertEquals("01", BusiUtil.getFundType("A20010"));
		assertEquals("00", BusiUtil.getFundType("B20010"));
		assertEquals("02", BusiUtil.getFundType("A20040"));
		// Null must not throw; it gets "02", the same as A20040.
		assertEquals("02", BusiUtil.getFundType(null));
	}

	@Test
	public void originalBytesGetTheHexAppended() throws Exception {
		// Each pair of hex characters, in either case, becomes one byte appended after the given
		// bytes. A non-hex character throws with the method's invalid-input message.
		assertArrayEquals(new byte[] { 1, 2, 0x0A, (byte) 0xFF }, BusiUtil.getOrginalBytes(new byte[] { 1, 2 }, "0aFF"));
		try {
			BusiUtil.getOrginalBytes(new byte[0], "0G");
			fail();
		} catch (Exception e) {
			assertEquals("输入的数据不合法！", e.getMessage());
		}
	}

	@Test
	public void realNameCardSystemContextAndMethodValue() throws Exception {
		BusiUtilVo vo = new BusiUtilVo();
		// A card counts as real-name only when a customer id is set; null or an empty bean does
		// not. The system context value is pinned as it stands.
		assertFalse(BusiUtil.isRealNameCard(null));
		assertFalse(BusiUtil.isRealNameCard(vo));
		vo.setCustomID("C001");
		assertTrue(BusiUtil.isRealNameCard(vo));
		assertEquals("C001", BusiUtil.getMethodValue(vo, "customID"));
		assertEquals("9", BusiUtil.getSystemContext());
	}
}
