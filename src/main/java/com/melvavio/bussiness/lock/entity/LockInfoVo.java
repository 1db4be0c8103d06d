/*
 * Serializable carrier for a lock request and its outcome: a key, a lock type, wait and release
 * durations, and a response code, all held as plain strings.
 */
package com.melvavio.bussiness.lock.entity;

import java.io.Serializable;

public class LockInfoVo implements Serializable {

	private static final long serialVersionUID = 1L;
	private String lockKey;
	private String lockType;
	/**
	 * Held as a String despite naming seconds; this class does no parsing or range check.
	 */
	private String waitSec;
	private String releaseSec;
	private String respCode;

	public String getLockKey() {
		return lockKey;
	}

	public void setLockKey(String lockKey) {
		this.lockKey = lockKey;
	}

	public String getLockType() {
		return lockType;
	}

	public void setLockType(String lockType) {
		this.lockType = lockType;
	}

	public String getWaitSec() {
		return waitSec;
	}

	public void setWaitSec(String waitSec) {
		this.waitSec = waitSec;
	}

	public String getReleaseSec() {
		return releaseSec;
	}

	public void setReleaseSec(String releaseSec) {
		this.releaseSec = releaseSec;
	}

	public String getRespCode() {
		return respCode;
	}

	public void setRespCode(String respCode) {
		this.respCode = respCode;
	}

}
