/*
 * Exercises the lock service on the shared database. It covers locking a business code and key
 * pair, refusing a second lock on the same pair, unlocking into history, and argument checks. Row
 * counts filter on biz_code ORDER only, so they assume no other test leaves ORDER rows behind.
 */
package com.melvavio.bussiness.basebusi.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.melvavio.bussiness.basebusi.lock.entity.LockVo;
import com.melvavio.bussiness.basebusi.lock.exception.LockedException;
import com.melvavio.bussiness.basebusi.lock.service.ILockService;

import javax.sql.DataSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
public class LockServiceTest {

	@Autowired
	private ILockService service;

	@Autowired
	private DataSource dataSource;

	private static LockVo lock(String bizCode, String keyContent, String lockerId) {
		LockVo lock = new LockVo();
		lock.setBizCode(bizCode);
		lock.setKeyContent(keyContent);
		lock.setLockerId(lockerId);
		return lock;
	}

	private int rows(String table) {
		// A new JdbcTemplate on each call. It counts only ORDER rows in the given table.
		return new JdbcTemplate(dataSource).queryForInt("select count(*) from " + table + " where biz_code = 'ORDER'");
	}

	@Test
	public void secondLockOfTheSameKeyIsRefusedUntilUnlocked() throws Exception {
		service.doLock(lock("ORDER", "order-1", "alice"), null);
		try {
			// Padded with spaces and held by another locker, this is still the same pair and must
			// be refused.
			service.doLock(lock(" ORDER ", " order-1 ", "bob"), null);
			fail();
		} catch (LockedException e) {
			// expected: the trimmed bizCode and key are already locked
		}
		service.doLock(lock("ORDER", "order-2", "bob"), null);
		assertEquals(2, rows("busi_lock"));

		// Unlocking moves the row from busi_lock to busi_lock_his. The key is then free for a
		// different locker.
		service.doUnlock(lock("ORDER", "order-1", "alice"), null);
		assertEquals(1, rows("busi_lock"));
		assertEquals(1, rows("busi_lock_his"));
		service.doLock(lock("ORDER", "order-1", "bob"), null);

		// Unlock succeeds with a null locker, so unlock does not require the locker id that lock
		// does.
		service.doUnlock(lock("ORDER", "order-2", null), null);
		assertEquals(1, rows("busi_lock"));
		assertEquals(2, rows("busi_lock_his"));
	}

	@Test
	public void lockNeedsBizCodeKeyAndLocker() throws Exception {
		try {
			// A locker id of a single space counts as empty.
			service.doLock(lock("ORDER", "order-3", " "), null);
			fail();
		} catch (IllegalArgumentException e) {
			assertEquals("Param 'commonLock.getLockerId()' must not be empty.", e.getMessage());
		}
		try {
			// Unlock also checks bizCode, and an empty string is refused.
			service.doUnlock(lock("", "order-3", "bob"), null);
			fail();
		} catch (IllegalArgumentException e) {
			assertEquals("Param 'commonLock.getBizCode()' must not be empty.", e.getMessage());
		}
	}
}
