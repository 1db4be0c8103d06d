/*
 * Checks ByteUtil's conversions between packed BCD, decimal digits, bits, ASCII and hex text, and
 * the length prefixes for variable fields, including what each does when given values out of
 * range.
 */
package com.melvavio.common.tools;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

public class ByteUtilTest {

	@Test
	public void bcdAndDecimalBytes() {
		// BCD packs two digits per byte, so 0x12,0x34 reads as 1234. byteToInt instead treats each
		// byte as one digit, so 1,2,3 gives 123. An odd-length string gets a leading zero nibble,
		// so "123" packs as 0x01,0x23.
		assertEquals(1234, ByteUtil.bcdToInt(new byte[] { 0x12, 0x34 }));
		assertEquals("0123", ByteUtil.bcdToString(new byte[] { 0x01, 0x23 }));
		assertEquals(123, ByteUtil.byteToInt(new byte[] { 1, 2, 3 }));
		assertArrayEquals(new byte[] { 0x01, 0x23 }, ByteUtil.stringToBCD("123"));
		assertArrayEquals(new byte[] { 0x12, 0x34 }, ByteUtil.stringToBCD("1234"));
	}

	@Test
	public void bitsOfBytesBothWays() {
		// Bits are read most significant first. 0xA5 is 10100101, so bit 0 is true and bit 1 is
		// false, and the low bit of 0x05 lands at index 15. Converting back must give the original
		// bytes.
		boolean[] bits = ByteUtil.getBoolFromBinaryByte(new byte[] { (byte) 0xA5, 0x05 });
		assertEquals(16, bits.length);
		assertTrue(bits[0]);
		assertFalse(bits[1]);
		assertTrue(bits[15]);
		assertArrayEquals(new byte[] { (byte) 0xA5, 0x05 }, ByteUtil.getBinaryByteFromBool(bits));
		assertEquals("A505", ByteUtil.binaryToString(new byte[] { (byte) 0xA5, 0x05 }));
	}

	@Test
	public void lengthPrefixesAndTheirRange() {
		// LL prefixes hold 0 to 99 in one BCD byte and LLL prefixes hold 0 to 999 in two. Lengths
		// out of range, such as 100, 1000 or -1, give zeros rather than an exception.
		assertEquals(0x45, ByteUtil.getBcdLLVarFromInt(45));
		assertEquals(0, ByteUtil.getBcdLLVarFromInt(100));
		assertArrayEquals(new byte[] { 0x01, 0x23 }, ByteUtil.getBcdLLLVarFromInt(123));
		assertArrayEquals(new byte[] { 0, 0 }, ByteUtil.getBcdLLLVarFromInt(1000));
		assertArrayEquals("45".getBytes(), ByteUtil.getAsciiLLVarFromInt(45));
		assertArrayEquals("123".getBytes(), ByteUtil.getAsciiLLLVarFromInt(123));
		assertArrayEquals(new byte[] { 0, 0, 0 }, ByteUtil.getAsciiLLLVarFromInt(-1));
	}

	@Test
	public void asciiHexAndIntegers() throws Exception {
		assertEquals("AB", ByteUtil.asciiToString(ByteUtil.stringToAscii("AB")));
		// Hex parsing accepts both cases and rejects any non-hex character with the invalid-input
		// message. isInteger allows a leading minus and is false for decimals and null.
		assertArrayEquals(new byte[] { 0x0A, (byte) 0xFF }, ByteUtil.getBinaryByteFromString("0aFF"));
		try {
			ByteUtil.getBinaryByteFromString("0G");
			fail();
		} catch (Exception e) {
			assertEquals("输入的数据不合法！", e.getMessage());
		}
		assertTrue(ByteUtil.isInteger("-12"));
		assertFalse(ByteUtil.isInteger("1.2"));
		assertFalse(ByteUtil.isInteger(null));
	}
}
