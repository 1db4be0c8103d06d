/*
 * Checks CommonUtils.padString, which either pads to a fixed length or adds the pad string once on
 * one side, and the arguments it refuses.
 */
package com.melvavio.common.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import org.junit.Test;

public class CommonUtilsTest {

	@Test
	public void padsToAFixedLengthOrOnce() {
		assertEquals("00012", CommonUtils.padString("12", 5L));
		// Left padding of 9 characters to 10 takes only the first character of "321". Right
		// padding trims " ab " to "ab" and repeats "xy" up to 7 characters. A null side with an
		// empty pad string falls back to leading zeros. ONCE accepts a lower-case side. A null
		// text with the last flag true becomes all padding; the short form returns null for null.
		assertEquals("3AAAAAAAAA", CommonUtils.padString("AAAAAAAAA", "FIXLEN", "L", "321", 10L, false));
		assertEquals("abxyxyx", CommonUtils.padString(" ab ", "FIXLEN", "R", "xy", 7L));
		assertEquals("007", CommonUtils.padString("7", "FIXLEN", null, "", 3L));
		assertEquals("ab--", CommonUtils.padString("ab", "ONCE", "r", "--", null));
		assertEquals("000", CommonUtils.padString(null, "FIXLEN", "L", "0", 3L, true));
		assertNull(CommonUtils.padString(null, 3L));
	}

	private static void assertRefused(String padType, String padPos, Long destLength) {
		try {
			CommonUtils.padString("abc", padType, padPos, "0", destLength);
			fail();
		} catch (IllegalArgumentException e) {
			// expected
		}
	}

	@Test
	public void refusesBadArguments() {
		assertRefused(null, "L", 5L);
		assertRefused("FIXLEN", "X", 5L);
		assertRefused("FIXLEN", "L", null);
		assertRefused("FIXLEN", "L", 2L);
	}
}
