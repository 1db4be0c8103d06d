/*
 * Writes lock rows through named SQL map statements: each method passes the CommonLock itself as
 * the parameter object, so the SQL and column mapping live in the statements keyed by these ids.
 */
package com.melvavio.bussiness.basebusi.lock.dao;

import com.melvavio.bussiness.basebusi.lock.entity.CommonLock;
import com.melvavio.ibatis.util.ExtendSqlMapClientDaoSupport;

/**
 * 公共锁DAO
 */
public class LockDaoImpl extends ExtendSqlMapClientDaoSupport implements ILockDao {
	private static final String INSERT_ID = "lock.insert_id";
	private static final String DELETE_ID = "lock.delete_id";
	private static final String REMOVE_2_HIS = "lock.remove_to_his";

	@Override
	public void insertLock(CommonLock lock) {
		getExtendSqlMapClientTemplate().insert(INSERT_ID, lock);
	}

	@Override
	public int deleteLock(CommonLock lock) {
		// Returns the row count from the delete statement, so zero means no matching lock existed.
		return getExtendSqlMapClientTemplate().delete(DELETE_ID, lock);
	}

	@Override
	public void removeLock2His(CommonLock lock) {
		getExtendSqlMapClientTemplate().insert(REMOVE_2_HIS, lock);
	}

}
