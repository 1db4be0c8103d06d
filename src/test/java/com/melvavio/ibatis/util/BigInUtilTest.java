/*
 * Checks the clause that BigInUtil.bigInSQL builds: values are quoted with inner quotes doubled,
 * at most 500 go in one IN list with lists joined by or, and no values or no column give an empty
 * string.
 */
package com.melvavio.ibatis.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class BigInUtilTest {

	private static List<String> values(int count) {
		List<String> values = new ArrayList<String>();
		for (int i = 0; i < count; i++) {
			values.add("p" + i);
		}
		return values;
	}

	@Test
	public void fiveHundredValuesPerInList() {
		assertEquals(" (col in ('a','b'))", BigInUtil.bigInSQL("col", Arrays.asList("a", "b")));
		assertEquals(" (col in ('O''Brien'))", BigInUtil.bigInSQL("col", Arrays.asList("O'Brien")));
		String sql = BigInUtil.bigInSQL("col", values(1001));
		// The optional space matches both the first " in (" and the later "in(", and 1001 values
		// fall into lists of 500, 500 and 1, so there are three matches.
		assertEquals(3, sql.split(" in ?\\(").length - 1);
		assertTrue(sql.contains(",'p499') or col in('p500',"));
		assertTrue(sql.endsWith(",'p999') or col in('p1000'))"));
		assertEquals("", BigInUtil.bigInSQL("col", Collections.<String> emptyList()));
		assertEquals("", BigInUtil.bigInSQL("", values(1)));
	}
}
