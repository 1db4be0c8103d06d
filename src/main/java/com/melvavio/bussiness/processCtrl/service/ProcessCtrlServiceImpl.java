/*
 * Applies one status change to a process control record and logs it as a numbered step.
 * doProcessControl checks the input, reads the stored status, version and last step number when a
 * sequence number is given, and checks the transition in processChangeCheck. It then updates the
 * existing record or inserts a new one, and finally inserts one flow row. Statuses are strings of
 * the form "new,old", and a change passes only if its old part matches the new part of the stored
 * status. Both DAOs come in through setters and must be set before any call.
 */
package com.melvavio.bussiness.processCtrl.service;

import com.melvavio.bussiness.processCtrl.dao.IProcessCtrlDao;
import com.melvavio.bussiness.processCtrl.entity.ProcessCtrlVo;
import com.melvavio.bussiness.processCtrl.entity.ProcessFlowVo;
import com.melvavio.bussiness.processCtrl.exception.ProcessControlException;
import com.melvavio.bussiness.sysparameter.dao.ISysParameterDao;
import com.melvavio.bussiness.sysparameter.entity.SysParameterVo;
import com.melvavio.common.tools.Tools;

import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class ProcessCtrlServiceImpl implements IProcessCtrlService {

	private IProcessCtrlDao dao;
	private ISysParameterDao sysDao;
	
	public void setDao(IProcessCtrlDao dao) {
		this.dao = dao;
	}
	public void setSysDao(ISysParameterDao sysDao) {
		this.sysDao = sysDao;
	}


	@Override
	public ProcessCtrlVo doProcessControl(ProcessCtrlVo vo) throws Exception,ProcessControlException{
	
		doCheckParameter(vo);
		
		// Defaults for a brand-new process: no prior status, first step "1" and no version.
		String currentStatus = "";
		String stepNo = "1";
		Long version = null;
		String nowTime = Tools.formatDate14(new Date().getTime());//获取当前时间
		
		// A sequence number means an existing process; its status, version and last step drive the
		// rest of the call.
		if (!StringUtils.isBlank(vo.getProcessSeqNo())){
			ProcessCtrlVo nowProcess = dao.findNowProcess(vo);
			if (nowProcess == null || StringUtils.isBlank(nowProcess.getProcessStatus()) || nowProcess.getVersion() == null){
				throw new ProcessControlException(ProcessControlException.PROCESS_NOT_FIND, "处理流程不存在!");
			}
			currentStatus = nowProcess.getProcessStatus();
			version = nowProcess.getVersion();
			String nowStepNo = dao.findNowStepNo(vo.getProcessSeqNo());
			if (StringUtils.isBlank(nowStepNo) || Long.valueOf(nowStepNo) < 1){
				throw new ProcessControlException(ProcessControlException.PROCESS_NOT_FIND, "处理流程不存在!");
			}
			// The next step is one past the stored maximum, e.g. "3" becomes "4".
			stepNo = (Long.valueOf(nowStepNo) + 1) + "";
		}
		
		// The check runs before any write, so a rejected transition leaves the stores untouched.
		processChangeCheck(vo.getProcessType(), vo.getProcessStatus(), currentStatus);//流程变更检查
		
		vo.setLastModifyTime(nowTime);
		vo.setCreateTime(nowTime);
		// The update carries the version read above; if no row matches it, the record changed
		// since it was read and the call is refused.
		if (!StringUtils.isBlank(vo.getProcessSeqNo())){
			ProcessCtrlVo updateVo = new ProcessCtrlVo();
			updateVo.setProcessSeqNo(vo.getProcessSeqNo());
			updateVo.setVersion(version);
			updateVo.setProcessStatus(vo.getProcessStatus());
			updateVo.setLastModifyTime(vo.getLastModifyTime());
			updateVo.setLastModifyUser(vo.getLastModifyUser());
			updateVo.setAdditionalInfo(vo.getAdditionalInfo());
			if (dao.doUpdateProcessCtrl(updateVo) < 1){
				throw new ProcessControlException(ProcessControlException.PROCESS_STATUS_CHANGE, "流程状态已变更,拒绝操作!");
			}
		}
		else{
			// A blank returned sequence number is treated as a failed insert.
			String insertedSeqNo = dao.doInsertProcessCtrl(vo);
			if (StringUtils.isBlank(insertedSeqNo)){
				throw new ProcessControlException(ProcessControlException.FAILURE, "流程处理失败!");
			}
			vo.setProcessSeqNo(insertedSeqNo);
		}
		
		// The status must contain a comma here: the part after it becomes the before status and
		// the part before it the after status.
		String statusTrimmed = vo.getProcessStatus().trim();
		ProcessFlowVo flowVo = new ProcessFlowVo();
		flowVo.setProcessSeqNo(vo.getProcessSeqNo());
		flowVo.setProcessStepNo(stepNo);
		flowVo.setBeforeStepStatus(statusTrimmed.substring(statusTrimmed.indexOf(",") + 1));
		flowVo.setAfterStepStatus(statusTrimmed.substring(0, statusTrimmed.indexOf(",")));
		flowVo.setStepRemark(vo.getStepRemark());
		flowVo.setLastModifyUser(vo.getLastModifyUser());
		// The time is taken again, so it can differ slightly from the control record's time.
		flowVo.setLastModifyTime(Tools.formatDate14(new Date().getTime()));
		dao.doInsertProcessFlow(flowVo);
		
		return vo;
	}
	
	private void doCheckParameter(ProcessCtrlVo vo) throws Exception{
		if (StringUtils.isBlank(vo.getProcessType())){
			throw new ProcessControlException(ProcessControlException.PARAM_NOT_COMPLETE, "参数不完整!");
		}
		if (StringUtils.isBlank(vo.getProcessStatus())){
			throw new ProcessControlException(ProcessControlException.PARAM_NOT_COMPLETE, "参数不完整!");
		}
		// Relation info and resource id are required only when creating, because an existing
		// process is found by its sequence number.
		if (StringUtils.isBlank(vo.getProcessSeqNo())){
			if (StringUtils.isBlank(vo.getProcessRelInfo())){
				throw new ProcessControlException(ProcessControlException.PARAM_NOT_COMPLETE, "参数不完整!");
			}
			if (StringUtils.isBlank(vo.getProcessRelResourceId())){
				throw new ProcessControlException(ProcessControlException.PARAM_NOT_COMPLETE, "参数不完整!");
			}
		}
	}
	
	/**
	 * Throws unless the type and status are registered and the move fits the node rules; an empty
	 * lastStatus means the process is new.
	 */
	private void processChangeCheck(String processType,String processStatus,String lastStatus) throws Exception,ProcessControlException{
		if (StringUtils.isBlank(processType)){
			throw new ProcessControlException(ProcessControlException.PARAM_NOT_COMPLETE, "参数不完整!");
		}
		if (StringUtils.isBlank(processStatus)){
			throw new ProcessControlException(ProcessControlException.PARAM_NOT_COMPLETE, "参数不完整!");
		}
		
		// The type must exist under the PROCESS_TYPE category, and its parameter id then serves as
		// the category for looking up the status.
		SysParameterVo typeParam = new SysParameterVo();
		typeParam.setParamCategoryId("PROCESS_TYPE");
		typeParam.setParamVal(processType.trim());
		SysParameterVo typeResult = sysDao.findSysParameterByValue(typeParam);
		if (typeResult == null){
			throw new ProcessControlException(ProcessControlException.PROCESS_TYPE_NOT_FIND, "处理流程类型不存在!");
		}
				
		SysParameterVo eventParam = new SysParameterVo();
		eventParam.setParamCategoryId(typeResult.getParamId());
		eventParam.setParamVal(processStatus.trim());
		SysParameterVo eventResult = sysDao.findSysParameterByValue(eventParam);
		// Falls back to the shared PROCESS_EVENT category when the type has no entry of its own
		// for this status.
		if (eventResult == null){
			eventParam.setParamCategoryId("PROCESS_EVENT");
			eventParam.setParamVal(processStatus.trim());
			eventResult = sysDao.findSysParameterByValue(eventParam);
		}
		if (eventResult == null){
			throw new ProcessControlException(ProcessControlException.PROCESS_TYPE_NOT_FIND, "处理流程类型不存在!");
		}
		
		// The old node is the text after the comma; with no comma indexOf gives -1, so the whole
		// string is used.
		String stepName = processStatus.trim().substring(processStatus.trim().indexOf(",") + 1);//流程变更检查 原流程节点
		// A new process must start from a node listed under PROCESS_NODE_LIST with value START,
		// matched by parameter name.
		if (StringUtils.isBlank(lastStatus)){
			SysParameterVo nodeParam = new SysParameterVo();
			nodeParam.setParamCategoryId("PROCESS_NODE_LIST");
			nodeParam.setParamVal("START");
			List<SysParameterVo> nodeList = sysDao.findSysParameterNew(nodeParam);
			if (nodeList == null || nodeList.isEmpty()){
				throw new ProcessControlException(ProcessControlException.PROCESS_NOT_CONFORM_CHANGE_RULE, "处理流程不符合流程变更规则!");
			}
			boolean pass = false;
			for (SysParameterVo nodeVo : nodeList) {
				if (!StringUtils.isBlank(nodeVo.getParamName()) && nodeVo.getParamName().equals(stepName)) {
					pass = true;
				}
			}
			if (!pass){
				throw new ProcessControlException(ProcessControlException.PROCESS_NOT_CONFORM_CHANGE_RULE, "处理流程不符合流程变更规则!");
			}
		}
		else{
			// For an existing process, the stored status's new part must equal the request's old
			// part, e.g. stored "B,A" allows "C,B".
			String beforeStep = lastStatus.trim().substring(0, lastStatus.trim().indexOf(","));
			if (!beforeStep.equals(stepName)){
				throw new ProcessControlException(ProcessControlException.PROCESS_NOT_CONFORM_CHANGE_RULE, "处理流程不符合流程变更规则!");
			}
		}
		
	}
	@Override
	public ProcessCtrlVo findNowProcess(ProcessCtrlVo vo) throws Exception{
		ProcessCtrlVo nowVo = dao.findNowProcess(vo);
		// A missing process returns null with no flow lookup; otherwise the step history is
		// attached to the record.
		if (nowVo != null){
			List<ProcessFlowVo> flowList = dao.findProcessFlow(vo.getProcessSeqNo());
			nowVo.setFlowList(flowList);
		}
		return nowVo;
	}

}
