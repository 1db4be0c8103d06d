/*
 * Checks that Validatortools.validatorBean accepts a valid bean and throws BusiValidateException
 * carrying a violation's message.
 */
package com.melvavio.common.tools.validator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.melvavio.common.Exception.BusiValidateException;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import org.junit.Test;

public class ValidatortoolsTest {

	public static class Card {
		@NotNull(message = "卡号不能为空")
		private String cardNo;

		/**
		 * The message key is one that no bundle defines, so the test shows what the tool reports
		 * when a message can't be resolved.
		 */
		@Size(max = 3, message = "{no.such.message}")
		private String name;

		Card(String cardNo, String name) {
			this.cardNo = cardNo;
			this.name = name;
		}
	}

	private static void assertRefused(Card card, String message) {
		try {
			Validatortools.validatorBean(card);
			fail();
		} catch (BusiValidateException e) {
			assertEquals(message, e.getMessage());
		}
	}

	@Test
	public void firstViolationIsReported() throws Exception {
		Validatortools.validatorBean(new Card("6222", "abc"));
		assertRefused(new Card(null, "abc"), "卡号不能为空");
		// The name is one character too long, and the unresolved message comes back as "9009"
		// rather than as the raw key.
		assertRefused(new Card("6222", "abcd"), "9009");
	}
}
