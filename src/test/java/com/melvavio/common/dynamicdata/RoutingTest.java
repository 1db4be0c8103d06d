/*
 * Checks the dynamic data-source routing. DynamicContextChooser.chooseCtx turns a key into a
 * data-source name, and DynamicContextHolder keeps that name for the current thread. The service,
 * the DAO and the cache must then read and write only that data source. Tests run inside the
 * Spring context from applicationContext.xml. dataSource7 and dataSource8 are injected directly so
 * rows can be written around the routing layer. The holder's value outlives a test on the same
 * thread, so it is cleared after every test.
 */
package com.melvavio.common.dynamicdata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.melvavio.bussiness.sysparameter.dao.ISysParameterDao;
import com.melvavio.bussiness.sysparameter.entity.SysParameterVo;
import com.melvavio.bussiness.sysparameter.service.ISysParameterService;
import com.melvavio.sys.entity.User;

import javax.sql.DataSource;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
public class RoutingTest {

	@Autowired
	private ISysParameterService service;

	@Autowired
	private ISysParameterDao dao;

	@Autowired
	@Qualifier("dataSource7")
	private DataSource dataSource7;

	@Autowired
	@Qualifier("dataSource8")
	private DataSource dataSource8;

	@After
	public void clear() {
		// Without this, a context chosen by one test would still route the next test's queries on
		// the same thread.
		DynamicContextHolder.clearContextType();
	}

	/**
	 * Runs the chooser and reads back what the holder kept, so each assertion sees the outcome of
	 * exactly one key.
	 */
	private static String chosen(String key) throws Exception {
		DynamicContextChooser.chooseCtx(key);
		return DynamicContextHolder.getContextType();
	}

	@Test
	public void cardsMembersAndNamesChooseTheirDataSource() throws Exception {
		// Card numbers, shorter member numbers and a plain data-source name are all accepted as
		// keys. The expected names pin the current mapping, so any change to the routing rules
		// fails here.
		assertEquals("dataSource7", chosen("9552412345678901234"));
		assertEquals("dataSource8", chosen("8206212345678901234"));
		assertEquals("dataSource9", chosen("9986123456"));
		assertEquals("dataSource7", chosen("996012345678"));
		assertEquals("dataSource8", chosen("dataSource8"));
		// After choosing by name, the chooser's CTX_INFO_TYPE entry and the holder's display name
		// must describe the same data source.
		assertEquals("dataSource8", DynamicContextChooser.getCtxInfo(DynamicContextHolder.CTX_INFO_TYPE));
		assertEquals("商旅卡8", DynamicContextHolder.getContextName());
		// A key that no rule matches leaves the holder at null rather than keeping the previous
		// choice, which was dataSource8 just above.
		assertNull(chosen("1234567890123456789"));
		assertNull(chosen("12345"));
	}

	@Test
	public void rowsWrittenUnderOneContextStayThere() throws Exception {
		User user = new User();
		user.setUserID("tester");
		SysParameterVo vo = new SysParameterVo("T_ROUTE", "R1");
		vo.setParamVal("only in 8");
		// The row goes only to dataSource8. Lookups under dataSource7, and with the context
		// cleared, must both miss it.
		DynamicContextChooser.chooseCtx("dataSource8");
		service.doInsertSysParameter(vo, user);
		assertEquals("only in 8", service.findParamValueByPID("T_ROUTE", "R1"));
		DynamicContextChooser.chooseCtx("dataSource7");
		assertNull(service.findParamValueByPID("T_ROUTE", "R1"));
		DynamicContextHolder.clearContextType();
		assertNull(service.findParamValueByPID("T_ROUTE", "R1"));
	}

	@Test
	public void cachedResultsAreKeptApartPerDataSource() throws Exception {
		// Rows are inserted straight through JdbcTemplate, so each data source holds a different
		// value for the same category and id.
		String insert = "insert into sys_parameter (param_category_id, param_id, param_val) values ('T_CACHE', 'C1', ?)";
		new JdbcTemplate(dataSource7).update(insert, "seven");
		new JdbcTemplate(dataSource8).update(insert, "eight");
		SysParameterVo group = new SysParameterVo();
		group.setParamCategoryId("T_CACHE");
		DynamicContextChooser.chooseCtx("dataSource7");
		// Both lookups pass true, yet they must return different values, so whatever is cached has
		// to be kept apart per data source.
		assertEquals("seven", dao.findSysParameterNew(group, true).get(0).getParamVal());
		DynamicContextChooser.chooseCtx("dataSource8");
		assertEquals("eight", dao.findSysParameterNew(group, true).get(0).getParamVal());
		// Changes the row behind the cache. The call with true still returns the old "eight",
		// while the call with false reads the new value.
		new JdbcTemplate(dataSource8).update("update sys_parameter set param_val = 'changed' where param_category_id = 'T_CACHE'");
		assertEquals("eight", dao.findSysParameterNew(group, true).get(0).getParamVal());
		assertEquals("changed", dao.findSysParameterNew(group, false).get(0).getParamVal());
	}
}
