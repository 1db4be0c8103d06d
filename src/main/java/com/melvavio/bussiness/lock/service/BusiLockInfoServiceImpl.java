/*
 * Implements both lock service calls; each returns null whatever LockInfoVo is passed in.
 */
package com.melvavio.bussiness.lock.service;

import com.melvavio.bussiness.lock.entity.LockInfoVo;

public class BusiLockInfoServiceImpl implements IBusiLockInfoService {
	public BusiLockInfoServiceImpl() {

	}

	public LockInfoVo doLock(LockInfoVo lockInfo) throws Exception {
		return null;
	}

	public LockInfoVo doUnlock(LockInfoVo lockInfo) throws Exception {
		return null;
	}
}
