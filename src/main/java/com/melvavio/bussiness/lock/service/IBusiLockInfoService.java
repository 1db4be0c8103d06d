/*
 * Lock service contract with separate lock and unlock calls, each taking and returning a
 * LockInfoVo and declaring any exception.
 */
package com.melvavio.bussiness.lock.service;

import com.melvavio.bussiness.lock.entity.LockInfoVo;

public interface IBusiLockInfoService {
	/**
	 * 描述： 加锁入口
	 */
	public LockInfoVo doLock(LockInfoVo lockInfoVo) throws Exception;
	
	/**
	 * 描述： 解锁入口
	 */
	public LockInfoVo doUnlock(LockInfoVo lockInfoVo) throws Exception;


}
