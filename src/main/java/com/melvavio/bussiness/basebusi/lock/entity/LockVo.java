/*
 * Holds one lock record as a serializable bean; each accessor reads or writes its field with no
 * checks, so nulls and untrimmed values pass through unchanged.
 */
package com.melvavio.bussiness.basebusi.lock.entity;

import java.io.Serializable;

/**
 * 锁值对象
 */
public class LockVo implements CommonLock, Serializable {
	/**
	 * Kept fixed so serialized instances stay compatible while the fields are unchanged.
	 */
	private static final long serialVersionUID = -3829329997974856046L;
	private String bizCode;
	/**
	 * LockServiceImpl sets this to the upper-case hex MD5 of the trimmed keyContent, so equal
	 * content always maps to the same key.
	 */
	private String lockKey;
	private String keyContent;
	private String lockerId;
	private String lockTime;
	
	@Override
	public String getBizCode() {
		return bizCode;
	}

	@Override
	public String getKeyContent() {
		return keyContent;
	}

	@Override
	public String getLockKey() {
		return lockKey;
	}

	@Override
	public void setBizCode(String bizCode) {
		this.bizCode = bizCode;
	}

	@Override
	public void setKeyContent(String keyContent) {
		this.keyContent = keyContent;
	}

	@Override
	public void setLockKey(String lockKey) {
		this.lockKey = lockKey;
	}

	@Override
	public String getLockerId() {
		return lockerId;
	}

	@Override
	public void setLockerId(String lockerId) {
		this.lockerId = lockerId;
	}

	@Override
	public String getLockTime() {
		return lockTime;
	}

	@Override
	public void setLockTime(String lockTime) {
		this.lockTime = lockTime;
	}

}
