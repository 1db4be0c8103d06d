/*
 * Runs each funds account operation as one statement from the fundsAccount namespace, through the
 * template inherited from ExtendSqlMapClientDaoSupport. Every method is a single template call
 * with no logic of its own, so that template must be injected before any method runs. The methods
 * for accounts, associations, entries and balance details share no state. The only order between
 * calls comes from entry reversal, where the copy has to run before the delete.
 */
package com.melvavio.bussiness.basebusi.account.dao;

import com.melvavio.bussiness.basebusi.account.entity.FundsAccountAssociateVo;
import com.melvavio.bussiness.basebusi.account.entity.FundsAccountDtlVo;
import com.melvavio.bussiness.basebusi.account.entity.FundsAccountEntryVo;
import com.melvavio.bussiness.basebusi.account.entity.FundsAccountInfoVo;
import com.melvavio.ibatis.util.ExtendSqlMapClientDaoSupport;

import java.util.Arrays;
import java.util.List;

/**
 * 资金账户数据库操作，语句在 fundsAccount 命名空间
 */
public class FundsAccountDaoImpl extends ExtendSqlMapClientDaoSupport implements IFundsAccountDao {

	/**
	 * Each constant must match a statement id in the sql map exactly. A typo is not caught at
	 * compile time and fails only when the method that uses it runs.
	 */
	private static final String INSERT_INFO = "fundsAccount.insert_funds_account_info";
	private static final String UPDATE_INFO = "fundsAccount.update_funds_account_info";
	private static final String SELECT_INFO_BY_ASSOCIATE = "fundsAccount.select_funds_account_info_by_associate";
	private static final String SELECT_INFO_BY_ID = "fundsAccount.select_funds_account_info_by_id";
	private static final String SELECT_INFO_FOR_UPDATE = "fundsAccount.select_funds_account_info_for_update";
	private static final String INSERT_ASSOCIATE = "fundsAccount.insert_funds_account_associate";
	private static final String INSERT_ENTRY = "fundsAccount.insert_funds_account_entry";
	private static final String SELECT_ENTRY_BY_SEQ_NO = "fundsAccount.select_funds_account_entry_by_seq_no";
	private static final String SELECT_ENTRY_BY_ACCOUNT = "fundsAccount.select_funds_account_entry_by_account";
	private static final String INSERT_ENTRY_REVERSE = "fundsAccount.insert_funds_account_entry_reverse";
	private static final String DELETE_ENTRY = "fundsAccount.delete_funds_account_entry";
	private static final String INSERT_DTL = "fundsAccount.insert_funds_account_dtl";

	/**
	 * Returns whatever the template's insert gives back, cast to String. A non-String result
	 * throws ClassCastException here.
	 */
	public String insertFundsAccountInfo(FundsAccountInfoVo vo) throws Exception {
		return (String) getExtendSqlMapClientTemplate().insert(INSERT_INFO, vo);
	}

	/**
	 * Any result of the update call is discarded, so callers learn nothing about how many rows
	 * changed.
	 */
	public void updateFundsAccountInfo(FundsAccountInfoVo vo) throws Exception {
		getExtendSqlMapClientTemplate().update(UPDATE_INFO, vo);
	}

	/**
	 * The overload is chosen by the static type of the argument. Passing a bare null literal does
	 * not compile, because both overloads would match.
	 */
	public FundsAccountInfoVo findFundsAccountInfoVo(FundsAccountAssociateVo vo) throws Exception {
		return (FundsAccountInfoVo) getExtendSqlMapClientTemplate().queryForObject(SELECT_INFO_BY_ASSOCIATE, vo);
	}

	public FundsAccountInfoVo findFundsAccountInfoVo(FundsAccountInfoVo vo) throws Exception {
		return (FundsAccountInfoVo) getExtendSqlMapClientTemplate().queryForObject(SELECT_INFO_BY_ID, vo);
	}

	/**
	 * Any exception from the template propagates unchanged, because the method declares throws
	 * Exception.
	 */
	@SuppressWarnings("unchecked")
	public List<FundsAccountInfoVo> findFundsAccountInfoForUpdate(String ids) throws Exception {
		// each id is bound on its own: "A1,B2" gives funds_account_id in (?, ?)
		return getExtendSqlMapClientTemplate().queryForList(SELECT_INFO_FOR_UPDATE, Arrays.asList(ids.split(",")));
	}

	public void insertFundsAccountAssociate(FundsAccountAssociateVo vo) throws Exception {
		getExtendSqlMapClientTemplate().insert(INSERT_ASSOCIATE, vo);
	}

	/**
	 * Same cast as insertFundsAccountInfo: the template's insert result is returned as the entry's
	 * String key.
	 */
	public String insertFundsAccountEntry(FundsAccountEntryVo vo) throws Exception {
		return (String) getExtendSqlMapClientTemplate().insert(INSERT_ENTRY, vo);
	}

	/**
	 * A String argument picks this lookup by sequence number. A FundsAccountEntryVo argument picks
	 * the account query that returns a list.
	 */
	public FundsAccountEntryVo findFundsAccountEntry(String fundsEntrySeqNo) throws Exception {
		return (FundsAccountEntryVo) getExtendSqlMapClientTemplate().queryForObject(SELECT_ENTRY_BY_SEQ_NO, fundsEntrySeqNo);
	}

	@SuppressWarnings("unchecked")
	public List<FundsAccountEntryVo> findFundsAccountEntry(FundsAccountEntryVo vo) throws Exception {
		return getExtendSqlMapClientTemplate().queryForList(SELECT_ENTRY_BY_ACCOUNT, vo);
	}

	/**
	 * The copy is taken from the entry that has this sequence number, so it has to run while that
	 * entry still exists, before deleteFundsAccountEntry.
	 */
	public void insertFundsAccountEntryReverse(String fundsEntrySeqNo) throws Exception {
		getExtendSqlMapClientTemplate().insert(INSERT_ENTRY_REVERSE, fundsEntrySeqNo);
	}

	/**
	 * The delete count is discarded, so an unknown sequence number raises no error here.
	 */
	public void deleteFundsAccountEntry(String fundsEntrySeqNo) throws Exception {
		getExtendSqlMapClientTemplate().delete(DELETE_ENTRY, fundsEntrySeqNo);
	}

	public void insertFundsAccountDtl(FundsAccountDtlVo vo) throws Exception {
		getExtendSqlMapClientTemplate().insert(INSERT_DTL, vo);
	}
}
