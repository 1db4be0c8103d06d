package com.melvavio.bussiness.basebusi.lock.service;

import com.melvavio.bussiness.basebusi.lock.dao.ILockDao;
import com.melvavio.bussiness.basebusi.lock.entity.CommonLock;
import com.melvavio.bussiness.basebusi.lock.entity.LockVo;
import com.melvavio.bussiness.basebusi.lock.exception.LockedException;
import com.melvavio.common.tools.config.Config;

import java.security.MessageDigest;

import org.apache.commons.codec.binary.Hex;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.dao.DuplicateKeyException;
import org.springframework.util.StringUtils;

/**
 * 公共锁API实现
 */
public class LockServiceImpl implements ILockService {
	private final static Logger LOGGER = LoggerFactory.getLogger(LockServiceImpl.class);

	private ILockDao lockDao;

	/**
	 * Assert a boolean expression, throwing {@code IllegalArgumentException}
	 * if the test result is {@code false}.
	 */
	protected static void assertIsTrue(boolean expression, String message) {
		if (!expression) {
			throw new IllegalArgumentException(message);
		}
	}

	/**
	 * config is accepted but never read. Only the lock and its two key fields are checked here.
	 */
	protected static void baseCheck(CommonLock commonLock, Config config) {
		assertIsTrue(null != commonLock, "Param 'commonLock' must not be null.");
		assertIsTrue(StringUtils.hasText(commonLock.getBizCode()), "Param 'commonLock.getBizCode()' must not be empty.");
		assertIsTrue(StringUtils.hasText(commonLock.getKeyContent()), "Param 'commonLock.getKeyContent()' must not be empty.");
	}

	/**
	 * Always yields 32 uppercase hex characters (16 digest bytes, two each), whatever the content
	 * length. Any failure becomes an IllegalArgumentException with no message.
	 */
	protected static String hexMd5(String content) {
		try {
			MessageDigest md5 = MessageDigest.getInstance("MD5");
			md5.update(content.getBytes("utf-8"));
			return Hex.encodeHexString(md5.digest()).toUpperCase();
		} catch (Exception ex) {
			LOGGER.error(ex.getMessage(), ex);
			throw new IllegalArgumentException();
		}
	}

	/**
	 * Builds a fresh LockVo rather than changing the caller's object. Values are trimmed, so " A1
	 * " and "A1" give the same lockKey. A null lockerId, allowed when unlocking, stays null.
	 */
	private static CommonLock newCommonLock(CommonLock commonLock) {
		CommonLock newCommonLock = new LockVo();
		newCommonLock.setBizCode(commonLock.getBizCode().trim());
		newCommonLock.setKeyContent(commonLock.getKeyContent().trim());
		newCommonLock.setLockerId(commonLock.getLockerId() == null ? null : commonLock.getLockerId().trim());// ++要加锁人
		newCommonLock.setLockKey(hexMd5(newCommonLock.getKeyContent()));

		return newCommonLock;
	}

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
	@Override
	public void doLock(CommonLock commonLock, Config config) throws LockedException {
		baseCheck(commonLock, config);
		// Checked only for locking; doUnlock may leave lockerId empty.
		assertIsTrue(StringUtils.hasText(commonLock.getLockerId()), "Param 'commonLock.getLockerId()' must not be empty.");

		CommonLock newCommonLock = newCommonLock(commonLock);

		try {
			// Only a key collision is turned into LockedException. Any other data access error
			// reaches the caller unchanged.
			getLockDao().insertLock(newCommonLock);
		} catch (DuplicateKeyException exc) {
			LOGGER.warn("Primary key already exists", exc);
			throw new LockedException();// 已加锁(可重试)异常
		}
	}

	/**
	 * 业务方解锁API<br>
	 * 
	 * @param commonLock 参数(唯一索引字段填入)
	 * @param config 参数(预留扩展，传空值即可)
	 */
	@Override
	public void doUnlock(CommonLock commonLock, Config config) {
		baseCheck(commonLock, config);

		// The key is rebuilt the same way as in doLock, so unlocking with the same bizCode and
		// keyContent targets the same row.
		CommonLock newCommonLock = newCommonLock(commonLock);

		// 插入解锁日志
		getLockDao().removeLock2His(newCommonLock);
		// 删除公共锁
		getLockDao().deleteLock(newCommonLock);
	}

	public ILockDao getLockDao() {
		return lockDao;
	}

	public void setLockDao(ILockDao lockDao) {
		this.lockDao = lockDao;
	}

}
