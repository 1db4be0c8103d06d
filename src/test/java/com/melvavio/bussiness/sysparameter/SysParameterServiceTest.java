/*
 * Tests system parameters, which are keyed by category and id and carry a value, name and
 * description. The tests cover filtered and paged search, unit conversion, sequence numbers with
 * batch wrap-around, a result-count cap, and insert, update and delete. For conversion, a
 * UNIT_CONVERSION row with id UC_<category> lists the ids whose values are stored in one unit and
 * shown in another. Those values are stored 100 times larger and shown with the remainder dropped.
 * Each test uses its own category so rows left by other tests do not mix in.
 */
package com.melvavio.bussiness.sysparameter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.melvavio.bussiness.sysparameter.entity.SysParameterVo;
import com.melvavio.bussiness.sysparameter.service.ISysParameterService;
import com.melvavio.common.Exception.CountOutOfMaxException;
import com.melvavio.ibatis.util.vo.ExtData;
import com.melvavio.ibatis.util.vo.Filter;
import com.melvavio.ibatis.util.vo.Page;
import com.melvavio.sys.entity.User;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
public class SysParameterServiceTest {

	@Autowired
	private ISysParameterService service;

	/**
	 * The same user performs every write, and its id "tester" is expected back as lastModifyUser.
	 */
	private final User user = user();

	private static User user() {
		User user = new User();
		user.setUserID("tester");
		return user;
	}

	private SysParameterVo insert(String category, String id, String val, String name, String desc) throws Exception {
		SysParameterVo vo = new SysParameterVo(category, id);
		vo.setParamVal(val);
		vo.setParamName(name);
		vo.setParamDesc(desc);
		service.doInsertSysParameter(vo, user);
		return vo;
	}

	private static List<Filter> filters(Filter... filters) {
		return new ArrayList<Filter>(Arrays.asList(filters));
	}

	private static Page page(String start, String limit, String sort, String dir) {
		Page page = new Page();
		page.setStart(start);
		page.setLimit(limit);
		page.setSort(sort);
		page.setDir(dir);
		return page;
	}

	@Test
	public void findPagesFiltersAndShowsConvertedUnits() throws Exception {
		insert("T_FIND", "A1", "12345", "alpha", null);
		insert("T_FIND", "A2", "200", "beta", null);
		insert("T_FIND", "B1", "300", "alphabet", null);
		insert("UNIT_CONVERSION", "UC_T_FIND", "A1,B1", null, null);

		// the pseudo-filter selects the category; the later one wins
		List<Filter> filter = filters(new Filter("firstParamType", null, "OTHER", null),
				new Filter("twoParamType", null, "T_FIND", null));
		// Three rows sorted by paramId descending give B1, A2, A1, and a limit of 2 keeps B1 and
		// A2 with a total of 3. B1 is listed for conversion, so 300 is shown as "3", while A2 is
		// not, so 200 stays "200".
		ExtData<SysParameterVo> page1 = service.findsysParameter(filter, page("0", "2", "paramId", "desc"));
		assertTrue(page1.isSuccess());
		assertEquals(3, page1.getTotalProperty());
		assertEquals(2, page1.getRoot().size());
		assertEquals("B1", page1.getRoot().get(0).getParamId());
		assertEquals("3", page1.getRoot().get(0).getParamVal());
		assertEquals("A2", page1.getRoot().get(1).getParamId());
		assertEquals("200", page1.getRoot().get(1).getParamVal());

		// Start 2 reaches A1: 12345 is shown as "123", the remainder 45 being dropped.
		ExtData<SysParameterVo> page2 = service.findsysParameter(filters(new Filter("threeParamType", null, "T_FIND", null)),
				page("2", "2", "paramId", "desc"));
		assertEquals(1, page2.getRoot().size());
		assertEquals("123", page2.getRoot().get(0).getParamVal());

		// a string filter without comparison matches a part of the value
		ExtData<SysParameterVo> like = service.findsysParameter(filters(new Filter("paramCategoryId", "string", "T_FIND", "eq"),
				new Filter("paramName", "string", "alpha", null)), page("0", "10", "paramId", "asc"));
		// The partial match "alpha" finds alpha and alphabet but not beta, in ascending id order.
		assertEquals(2, like.getTotalProperty());
		assertEquals("A1", like.getRoot().get(0).getParamId());
		assertEquals("B1", like.getRoot().get(1).getParamId());

		ExtData<SysParameterVo> ne = service.findsysParameter(filters(new Filter("paramCategoryId", "string", "T_FIND", "eq"),
				new Filter("paramId", "string", "A1", "ne")), null);
		assertEquals(2, ne.getTotalProperty());
	}

	@Test
	public void filterOnAnUnmappedFieldIsRefused() throws Exception {
		try {
			// A field with no column mapping is refused before any query runs, with a message
			// naming the field.
			service.findsysParameter(filters(new Filter("noSuchField", "string", "x", "eq")), null);
			fail();
		} catch (IllegalArgumentException e) {
			assertTrue(e.getMessage().contains("noSuchField"));
		}
	}

	@Test
	public void findByTxnListReturnsAllMatches() throws Exception {
		insert("T_TXN", "T1", "1", null, null);
		insert("T_TXN", "T2", "2", null, null);
		ExtData<SysParameterVo> all = service.findsysParamByTxnList(filters(new Filter("paramCategoryId", "string", "T_TXN", "eq")));
		assertEquals(2, all.getTotalProperty());
		assertEquals(2, all.getRoot().size());
	}

	@Test
	public void excelFindOverTheLimitIsRefused() throws Exception {
		insert("T_MAX", "M1", "1", null, null);
		insert("T_MAX", "M2", "2", null, null);
		// The cap row for the query key SYSPARAMETER.SELECT_PARAM is set to 1, so two matches
		// exceed it. The finally block deletes the cap so the next query and later tests are not
		// limited.
		insert("SELECT_RESULTS_MAX_LIMIT", "SYSPARAMETER.SELECT_PARAM", "1", null, null);
		try {
			service.findsysParamByTxnList(filters(new Filter("paramCategoryId", "string", "T_MAX", "eq")));
			fail();
		} catch (CountOutOfMaxException e) {
			assertEquals(1, e.getMaxLimit());
		} finally {
			service.doDeleteSysParameter(new SysParameterVo("SELECT_RESULTS_MAX_LIMIT", "SYSPARAMETER.SELECT_PARAM"), null, user);
		}
		assertEquals(2, service.findsysParamByTxnList(filters(new Filter("paramCategoryId", "string", "T_MAX", "eq"))).getTotalProperty());
	}

	@Test
	public void findByGroupAndIdWithAndWithoutLock() throws Exception {
		insert("T_KEY", "K1", "v1", null, null);
		assertEquals("v1", service.findSysParameterByGroupIdAndId(new SysParameterVo("T_KEY", "K1")).getParamVal());
		// The boolean picks the lock mode; a missing row gives null with either overload.
		assertEquals("v1", service.findSysParameterByGroupIdAndId(new SysParameterVo("T_KEY", "K1"), true).getParamVal());
		assertNull(service.findSysParameterByGroupIdAndId(new SysParameterVo("T_KEY", "K2"), false));
		assertEquals("v1", service.findParamValueByPID("T_KEY", "K1"));
		assertNull(service.findParamValueByPID("T_KEY", "K2"));
	}

	@Test
	public void sequenceNumberIsRaisedAndRead() throws Exception {
		insert("T_SEQ", "S1", "41", null, null);
		// Each call raises the stored value by one and returns the new value: 41 becomes 42, then
		// 43.
		assertEquals("42", service.findSysParamSeqNo(new SysParameterVo("T_SEQ", "S1")).getParamVal());
		assertEquals("43", service.findSysParamSeqNo(new SysParameterVo("T_SEQ", "S1")).getParamVal());
	}

	@Test
	public void batchSequenceWrapsAroundPastTheMaximum() throws Exception {
		insert("T_BATCH", "B", "9990", null, null);
		SysParameterVo step = new SysParameterVo("T_BATCH", "B");
		step.setParamVal("5");
		// The param value is the step, 9999 the maximum and 1 the minimum. 9990 + 5 = 9995 fits.
		// 9995 + 20 = 10015 runs past 9999, and the test expects it to come back round to 17,
		// which is also the value stored.
		assertEquals("9995", service.doGetSysParamSeqByBatch(step, 9999L, 1L).getParamVal());
		step.setParamVal("20");
		assertEquals("17", service.doGetSysParamSeqByBatch(step, 9999L, 1L).getParamVal());
		assertEquals("17", service.findParamValueByPID("T_BATCH", "B"));
	}

	@Test
	public void updateStoresConvertedUnitsAndReloads() throws Exception {
		insert("T_UPD", "U1", "100", "one", null);
		insert("UNIT_CONVERSION", "UC_T_UPD", "U1", null, null);
		SysParameterVo vo = new SysParameterVo("T_UPD", "U1");
		vo.setParamVal("12");
		// The shown value 12 is stored as 1200 because U1 is listed for conversion. The reload
		// filtered by category shows it converted back as "12", and the name "one" must survive
		// although the vo carries none.
		ExtData<SysParameterVo> reloaded = service.doUpdateSysParameter(vo,
				filters(new Filter("paramCategoryId", "string", "T_UPD", "eq")), user);
		assertEquals(1, reloaded.getTotalProperty());
		assertEquals("12", reloaded.getRoot().get(0).getParamVal());
		SysParameterVo stored = service.findSysParameterByGroupIdAndId(new SysParameterVo("T_UPD", "U1"));
		assertEquals("1200", stored.getParamVal());
		assertEquals("one", stored.getParamName());
		assertEquals("tester", stored.getLastModifyUser());
	}

	@Test
	public void updateOfAMissingRowIsRefused() throws Exception {
		SysParameterVo vo = new SysParameterVo("T_NONE", "X");
		vo.setParamVal("1");
		try {
			// Updating a row that does not exist raises an SQLException with message
			// "exception.not.found".
			service.doUpdateSysParameter(vo, filters(new Filter("paramCategoryId", "string", "T_NONE", "eq")), user);
			fail();
		} catch (SQLException e) {
			assertEquals("exception.not.found", e.getMessage());
		}
	}

	@Test
	public void deleteRemovesTheRow() throws Exception {
		insert("T_DEL", "D1", "1", null, null);
		insert("T_DEL", "D2", "2", null, null);
		ExtData<SysParameterVo> left = service.doDeleteSysParameter(new SysParameterVo("T_DEL", "D1"),
				filters(new Filter("paramCategoryId", "string", "T_DEL", "eq")), user);
		assertEquals(0, left.getTotalProperty());
		assertNull(service.findSysParameterByGroupIdAndId(new SysParameterVo("T_DEL", "D1")));
		// Only the named row goes; D2 in the same category keeps its value.
		assertEquals("2", service.findParamValueByPID("T_DEL", "D2"));
	}

	@Test
	public void insertGeneratesIdAndState() throws Exception {
		SysParameterVo vo = new SysParameterVo();
		vo.setParamCategoryId("T_INS");
		vo.setParamVal("x");
		// With no id given, the service generates one of 13 characters and stores state "00". A vo
		// with no category is refused with the fixed message asserted below.
		ExtData<SysParameterVo> inserted = service.doInsertSysParameter(vo, user);
		String id = inserted.getRoot().get(0).getParamId();
		assertEquals(13, id.length());
		SysParameterVo stored = service.findSysParameterByGroupIdAndId(new SysParameterVo("T_INS", id));
		assertEquals("00", stored.getParamStat());
		assertEquals("tester", stored.getLastModifyUser());
		try {
			service.doInsertSysParameter(new SysParameterVo(), user);
			fail();
		} catch (Exception e) {
			assertEquals("操作失败!", e.getMessage());
		}
	}

	@Test
	public void findByValueByGroupAndByName() throws Exception {
		insert("T_GRP", "G1", "first", null, null);
		insert("T_GRP", "G2", "second", null, null);
		SysParameterVo byValue = new SysParameterVo();
		byValue.setParamCategoryId("T_GRP");
		byValue.setParamVal("second");
		// A value is looked up within a category. The category-only query lists all rows with G1
		// first, and the by-name lookup takes a category that holds a single row.
		assertEquals("G2", service.findSysParameterByValue(byValue).getParamId());

		SysParameterVo group = new SysParameterVo();
		group.setParamCategoryId("T_GRP");
		List<SysParameterVo> list = service.findSysParameterNew(group);
		assertEquals(2, list.size());
		assertEquals("G1", list.get(0).getParamId());

		insert("T_ONE", "O1", "only", null, null);
		assertEquals("only", service.findSysParameterByName("T_ONE").getParamVal());
	}

	@Test
	public void cardStatesAvailableForATargetState() throws Exception {
		// The value is a current card state, and the description lists the target states reachable
		// from it. For target 03, rows S01 and S02 match, and their values are quoted and
		// comma-joined as "'01','05'"; a target no row lists gives an empty string.
		insert("CARD_STOCK_STATE", "S01", "01", null, "02,03");
		insert("CARD_STOCK_STATE", "S02", "05", null, "03");
		insert("CARD_STOCK_STATE", "S03", "07", null, "04");
		assertEquals("'01','05'", service.findAvlbCurrentCardStateByTargetState("03"));
		assertEquals("", service.findAvlbCurrentCardStateByTargetState("09"));
	}
}
