/*
 * Checks that LogUtil.reflectList renders a list as each element's class name with field=value
 * pairs inside brackets, and renders null or empty as "[]".
 */
package com.melvavio.common.log.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.melvavio.common.tools.entity.BusiUtilVo;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class LogUtilTest {

	@Test
	public void listIsDumpedFieldByField() {
		BusiUtilVo vo = new BusiUtilVo();
		vo.setCustomID("C001");
		String dump = LogUtil.reflectList(Arrays.asList(vo, vo));
		assertTrue(dump.startsWith("[" + BusiUtilVo.class.getName()));
		assertTrue(dump.contains("customID=C001"));
		// Each element closes with "]," and the list closes with "]", so two elements end in
		// "],]".
		assertTrue(dump.endsWith("],]"));
		assertEquals("[]", LogUtil.reflectList(null));
		assertEquals("[]", LogUtil.reflectList(Collections.emptyList()));
	}
}
