/*
 * Tests the process control service against transition rules stored as system parameters. The
 * configure() helper registers the ORDER process type, its allowed steps and its start node, using
 * values written as "NEWSTATUS,OLDSTATUS". A call with no sequence number starts a process, and a
 * call with one advances that process. Each step appends a flow row and raises the version, and a
 * refusal surfaces as a ProcessControlException carrying an error code.
 */
package com.melvavio.bussiness.processCtrl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.melvavio.bussiness.processCtrl.dao.IProcessCtrlDao;
import com.melvavio.bussiness.processCtrl.entity.ProcessCtrlVo;
import com.melvavio.bussiness.processCtrl.entity.ProcessFlowVo;
import com.melvavio.bussiness.processCtrl.exception.ProcessControlException;
import com.melvavio.bussiness.processCtrl.service.IProcessCtrlService;
import com.melvavio.bussiness.sysparameter.entity.SysParameterVo;
import com.melvavio.bussiness.sysparameter.service.ISysParameterService;
import com.melvavio.sys.entity.User;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
public class ProcessCtrlServiceTest {

	@Autowired
	private IProcessCtrlService service;

	@Autowired
	private IProcessCtrlDao dao;

	@Autowired
	private ISysParameterService sysParameterService;

	/**
	 * The flag is static because JUnit creates a new instance for each test. This keeps the
	 * parameter rows from being inserted again by later tests in the same run.
	 */
	private static boolean configured;

	private void param(String category, String id, String val, String name) throws Exception {
		SysParameterVo vo = new SysParameterVo(category, id);
		vo.setParamVal(val);
		vo.setParamName(name);
		User user = new User();
		user.setUserID("tester");
		sysParameterService.doInsertSysParameter(vo, user);
	}

	/** An ORDER process: NEW -> PAID -> SHIPPED, starting from NEW. */
	private void configure() throws Exception {
		if (!configured) {
			param("PROCESS_TYPE", "PT_ORDER", "ORDER", null);
			param("PT_ORDER", "PAY", "PAID,NEW", null);
			param("PT_ORDER", "SHIP", "SHIPPED,PAID", null);
			// A SKIP entry is stored here, yet the test expects SHIPPED,NEW to be refused on an
			// ORDER process. So this entry does not open that step for ORDER.
			param("PROCESS_EVENT", "SKIP", "SHIPPED,NEW", null);
			// The param name NEW marks the start node, so a new ORDER process is accepted only
			// with a status whose old part is NEW.
			param("PROCESS_NODE_LIST", "ORDER_START", "START", "NEW");
			configured = true;
		}
	}

	private static ProcessCtrlVo step(String seqNo, String type, String status) {
		ProcessCtrlVo vo = new ProcessCtrlVo();
		vo.setProcessSeqNo(seqNo);
		vo.setProcessType(type);
		vo.setProcessStatus(status);
		vo.setProcessRelInfo("order");
		vo.setProcessRelResourceId("O-1");
		vo.setLastModifyUser("tester");
		return vo;
	}

	/**
	 * fail() throws an AssertionError, which this catch does not trap, so a call that succeeds
	 * fails the test.
	 */
	private void assertRefused(ProcessCtrlVo vo, String code) throws Exception {
		try {
			service.doProcessControl(vo);
			fail();
		} catch (ProcessControlException e) {
			assertEquals(code, e.getErrorCode());
		}
	}

	@Test
	public void processStartsAndAdvancesWithItsFlow() throws Exception {
		configure();
		// The service assigns the sequence number on the first step. After two steps the version
		// is 2, and the flow rows are numbered "1" and "2", with before and after statuses taken
		// from the status string.
		String seqNo = service.doProcessControl(step(null, "ORDER", "PAID,NEW")).getProcessSeqNo();
		service.doProcessControl(step(seqNo, "ORDER", "SHIPPED,PAID"));

		ProcessCtrlVo query = new ProcessCtrlVo();
		query.setProcessSeqNo(seqNo);
		ProcessCtrlVo now = service.findNowProcess(query);
		assertEquals("SHIPPED,PAID", now.getProcessStatus());
		assertEquals(2L, now.getVersion().longValue());
		List<ProcessFlowVo> flow = now.getFlowList();
		assertEquals(2, flow.size());
		assertEquals("1", flow.get(0).getProcessStepNo());
		assertEquals("NEW", flow.get(0).getBeforeStepStatus());
		assertEquals("PAID", flow.get(0).getAfterStepStatus());
		assertEquals("2", flow.get(1).getProcessStepNo());
		assertEquals("SHIPPED", flow.get(1).getAfterStepStatus());
	}

	@Test
	public void paddedStatusStartsFromItsOldNode() throws Exception {
		configure();
		// A status with a leading space is expected to be accepted and returned unchanged.
		assertEquals(" PAID,NEW", service.doProcessControl(step(null, "ORDER", " PAID,NEW")).getProcessStatus());
	}

	@Test
	public void illegalTransitionsAndUnknownTypesAreRefused() throws Exception {
		configure();
		// A new process cannot start at SHIPPED,PAID because its old status is not the start node.
		assertRefused(step(null, "ORDER", "SHIPPED,PAID"), ProcessControlException.PROCESS_NOT_CONFORM_CHANGE_RULE);
		String seqNo = service.doProcessControl(step(null, "ORDER", "PAID,NEW")).getProcessSeqNo();
		assertRefused(step(seqNo, "ORDER", "SHIPPED,NEW"), ProcessControlException.PROCESS_NOT_CONFORM_CHANGE_RULE);
		// An unknown type and an unknown status both give PROCESS_TYPE_NOT_FIND, an unknown
		// sequence number gives PROCESS_NOT_FIND, and a blank status gives PARAM_NOT_COMPLETE.
		assertRefused(step(seqNo, "RETURN", "SHIPPED,PAID"), ProcessControlException.PROCESS_TYPE_NOT_FIND);
		assertRefused(step(seqNo, "ORDER", "LOST,PAID"), ProcessControlException.PROCESS_TYPE_NOT_FIND);
		assertRefused(step("999999", "ORDER", "SHIPPED,PAID"), ProcessControlException.PROCESS_NOT_FIND);
		assertRefused(step(null, "ORDER", " "), ProcessControlException.PARAM_NOT_COMPLETE);
	}

	@Test
	public void updateWithAStaleVersionChangesNothing() throws Exception {
		configure();
		String seqNo = service.doProcessControl(step(null, "ORDER", "PAID,NEW")).getProcessSeqNo();
		ProcessCtrlVo stale = step(seqNo, "ORDER", "SHIPPED,PAID");
		stale.setVersion(1L);
		// The real step must run first so the stored version becomes 2. Only then is version 1
		// stale: the DAO update then matches 0 rows, and matches 1 row once given the current
		// version 2.
		service.doProcessControl(step(seqNo, "ORDER", "SHIPPED,PAID"));
		assertEquals(0, dao.doUpdateProcessCtrl(stale));
		stale.setVersion(2L);
		assertEquals(1, dao.doUpdateProcessCtrl(stale));
	}
}
