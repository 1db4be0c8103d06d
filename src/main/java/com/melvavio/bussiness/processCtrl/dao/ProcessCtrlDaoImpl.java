/*
 * Implements IProcessCtrlDao on iBatis through Spring's SqlMapClientTemplate; each method passes
 * its argument straight to one mapped statement in the processCtrl namespace. The results are cast
 * to the interface's types, so the result classes in the SQL map must agree with them.
 */
package com.melvavio.bussiness.processCtrl.dao;

import com.melvavio.bussiness.processCtrl.entity.ProcessCtrlVo;
import com.melvavio.bussiness.processCtrl.entity.ProcessFlowVo;

import java.util.List;

import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class ProcessCtrlDaoImpl extends SqlMapClientDaoSupport implements IProcessCtrlDao  {

	/**
	 * These ids must match the statement names declared in the processCtrl SQL map.
	 */
	private static final String select_now_process = "processCtrl.select_now_process";
	private static final String select_now_step_no = "processCtrl.select_now_step_no";
	private static final String update_process_ctrl = "processCtrl.update_process_ctrl";
	private static final String insert_process_ctrl = "processCtrl.insert_process_ctrl";
	private static final String insert_process_flow = "processCtrl.insert_process_flow";
	private static final String select_process_flow = "processCtrl.select_process_flow";
	
	@Override
	public ProcessCtrlVo findNowProcess(ProcessCtrlVo processCtrlVo)
			throws Exception {
		// queryForObject returns null when no row matches and raises an exception when more than
		// one does.
		return (ProcessCtrlVo)getSqlMapClientTemplate().queryForObject(select_now_process, processCtrlVo);
	}

	@Override
	public String findNowStepNo(String processNo) throws Exception {
		return (String)getSqlMapClientTemplate().queryForObject(select_now_step_no, processNo);
	}

	@Override
	public int doUpdateProcessCtrl(ProcessCtrlVo processCtrlVo)
			throws Exception {
		return getSqlMapClientTemplate().update(update_process_ctrl, processCtrlVo);
	}

	@Override
	public String doInsertProcessCtrl(ProcessCtrlVo processCtrlVo)
			throws Exception {
		// Returns whatever the mapped insert yields, such as a generated key, cast to String; it
		// is null if the statement returns none.
		return (String)getSqlMapClientTemplate().insert(insert_process_ctrl, processCtrlVo);
	}

	@Override
	public void doInsertProcessFlow(ProcessFlowVo processFlowVo)
			throws Exception  {
		getSqlMapClientTemplate().insert(insert_process_flow, processFlowVo);
	}

	@Override
	public List<ProcessFlowVo> findProcessFlow(String processNo)
			throws Exception {
		// The untyped list from queryForList is returned as List<ProcessFlowVo>.
		return  getSqlMapClientTemplate().queryForList(select_process_flow, processNo);
	}

}
