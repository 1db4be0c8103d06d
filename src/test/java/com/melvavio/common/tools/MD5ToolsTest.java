/*
 * Checks that passMD5 gives the MD5 digest of the text as upper-case hex. byte2hex writes two
 * digits per byte and keeps the leading zero, as in "0A".
 */
package com.melvavio.common.tools;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MD5ToolsTest {

	@Test
	public void digestIsUpperCaseHex() throws Exception {
		assertEquals("900150983CD24FB0D6963F7D28E17F72", MD5Tools.passMD5("abc"));
		assertEquals("0AFF", MD5Tools.byte2hex(new byte[] { 0x0A, (byte) 0xFF }));
	}
}
