/*
 * Describes one lock record through string getters and setters, so lock DAOs and services work
 * against any implementation.
 */
package com.melvavio.bussiness.basebusi.lock.entity;

/**
 * 锁信息
 */
public interface CommonLock {

	public String getBizCode();

	public String getKeyContent();

	public String getLockKey();

	public void setBizCode(String bizCode);

	public void setKeyContent(String keyContent);

	public void setLockKey(String lockKey);

	public String getLockerId() ;

	public void setLockerId(String lockerId);

	public String getLockTime() ;

	public void setLockTime(String lockTime);

}
