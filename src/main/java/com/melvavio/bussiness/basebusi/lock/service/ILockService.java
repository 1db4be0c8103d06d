package com.melvavio.bussiness.basebusi.lock.service;

import com.melvavio.bussiness.basebusi.lock.entity.CommonLock;
import com.melvavio.bussiness.basebusi.lock.exception.LockedException;
import com.melvavio.common.tools.config.Config;

/**
 * 加锁与解锁API
 */
public interface ILockService {

	/**
	 * 业务方加锁API<br>
	 * <ul>
	 * <li>即：写数据库，在主键冲突时抛出LockedException
	 * <li>需要捕获LockedException异常并给出友好提示(如：执行失败，请稍后重试!)
	 * 
	 * @param commonLock 参数(唯一索引字段填入，其他字段可不填)
	 * @param config 参数(预留扩展，传空值即可)
	 * @throws LockedException 已被锁异常
	 */
	void doLock(CommonLock commonLock, Config config) throws LockedException;

	/**
	 * 业务方解锁API<br>
	 * 
	 * @param commonLock 参数(唯一索引字段填入)
	 * @param config 参数(预留扩展，传空值即可)
	 */
	void doUnlock(CommonLock commonLock, Config config);

}
