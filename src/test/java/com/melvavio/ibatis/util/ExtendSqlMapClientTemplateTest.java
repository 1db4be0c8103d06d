/*
 * Runs in the Spring context of applicationContext.xml against the database it configures. It
 * checks that ExtendSqlMapClientTemplate.getResultsCount returns the row count of a mapped select,
 * and that it throws CountOutOfMaxException carrying the limit when the rows exceed the given
 * maximum.
 */
package com.melvavio.ibatis.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.melvavio.bussiness.sysparameter.entity.SysParameterVo;
import com.melvavio.common.Exception.CountOutOfMaxException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
public class ExtendSqlMapClientTemplateTest {

	@Autowired
	private ExtendSqlMapClientTemplate template;

	@Test
	public void resultsOfAnySelectAreCountedAgainstAMaximum() throws Exception {
		for (String id : new String[] { "N1", "N2", "N3" }) {
			template.insert("sysparameter.insert_sys_parameter", new SysParameterVo("T_COUNT", id));
		}
		SysParameterVo group = new SysParameterVo();
		group.setParamCategoryId("T_COUNT");
		// A count equal to the maximum, 3 of 3, is returned rather than thrown.
		assertEquals(3, template.getResultsCount("sysparameter.select_sys_parameter_new", group, 3));
		group.setParamId("N2");
		assertEquals(1, template.getResultsCount("sysparameter.select_sys_parameter_new", group, 3));
		// Clearing the id widens the select back to all three rows, which is more than the maximum
		// of 2.
		group.setParamId(null);
		try {
			template.getResultsCount("sysparameter.select_sys_parameter_new", group, 2);
			fail();
		} catch (CountOutOfMaxException e) {
			assertEquals(2, e.getMaxLimit());
		}
	}
}
