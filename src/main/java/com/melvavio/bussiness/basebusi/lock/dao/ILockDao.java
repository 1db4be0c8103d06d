package com.melvavio.bussiness.basebusi.lock.dao;

import com.melvavio.bussiness.basebusi.lock.entity.CommonLock;

/**
 * 公共锁DAO
 */
public interface ILockDao {

	/**
	 * 新增锁
	 *
	 * @param lock
	 */
	void insertLock(CommonLock lock);

	/**
	 * 删除锁
	 *
	 * @param lock
	 * @return
	 */
	int deleteLock(CommonLock lock);

	/**
	 * 移除锁至历史表
	 *
	 * @param lock
	 */
	void removeLock2His(CommonLock lock);

}
