package com.melvavio.bussiness.processCtrl.dao;

import com.melvavio.bussiness.processCtrl.entity.ProcessCtrlVo;
import com.melvavio.bussiness.processCtrl.entity.ProcessFlowVo;

import java.util.List;

/**
 * Data access for process control records and their flow entries.
 */
public interface IProcessCtrlDao {
	/**
	 * 查询处理流程
	 * @param processCtrlVo 处理流程实体类
	 * @return ProcessCtrlVo 处理流程实体类
	 * @throws Exception 系统异常
	 */
	public ProcessCtrlVo findNowProcess(ProcessCtrlVo processCtrlVo) throws Exception;
	
	/**
	 * 查询流程当前步骤
	 * @param processNo 流程ID
	 * @return String 当前步骤
	 * @throws Exception 系统异常
	 */
	public String findNowStepNo(String processNo) throws Exception;
	
	/**
	 * 更新流程信息
	 * @param processCtrlVo 更新内容，关键内容买流程ID
	 * @return int 更新记录数
	 * @throws Exception 系统异常
	 */
	public int doUpdateProcessCtrl(ProcessCtrlVo processCtrlVo) throws Exception;
	
	/**
	 * 插入流程信息
	 * @param processCtrlVo 插入流程信息
	 * @throws Exception 系统异常
	 */
	public String doInsertProcessCtrl(ProcessCtrlVo processCtrlVo) throws Exception;

	/**
	 * 插入流程流水信息
	 * @param processFlowVo 流程流水信息
	 * @throws Exception
	 */
	public void doInsertProcessFlow(ProcessFlowVo processFlowVo) throws Exception;

	/**
	 * 查询流程流水
	 * @param processNo 流程ID
	 * @return List<ProcessFlowVo> 流程实体list
	 * @throws Exception
	 */
	public List<ProcessFlowVo> findProcessFlow(String processNo) throws Exception;
}
