/*
 * Contract for moving a process record through one status change and for reading its current state
 * together with its step history.
 */
package com.melvavio.bussiness.processCtrl.service;

import com.melvavio.bussiness.processCtrl.entity.ProcessCtrlVo;
import com.melvavio.bussiness.processCtrl.exception.ProcessControlException;

public interface IProcessCtrlService {

	public ProcessCtrlVo doProcessControl(ProcessCtrlVo vo)throws Exception,ProcessControlException;
	
	public ProcessCtrlVo findNowProcess(ProcessCtrlVo vo)throws Exception;
	
}
