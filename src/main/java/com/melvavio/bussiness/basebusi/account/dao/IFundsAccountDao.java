package com.melvavio.bussiness.basebusi.account.dao;

import com.melvavio.bussiness.basebusi.account.entity.FundsAccountAssociateVo;
import com.melvavio.bussiness.basebusi.account.entity.FundsAccountDtlVo;
import com.melvavio.bussiness.basebusi.account.entity.FundsAccountEntryVo;
import com.melvavio.bussiness.basebusi.account.entity.FundsAccountInfoVo;

import java.util.List;

/**
 * 资金账户数据库操作
 */
public interface IFundsAccountDao {

	/**
	 * 新增账户，返回账户ID
	 */
	public String insertFundsAccountInfo(FundsAccountInfoVo vo) throws Exception;

	/**
	 * 修改账户，为空的字段不修改
	 */
	public void updateFundsAccountInfo(FundsAccountInfoVo vo) throws Exception;

	/**
	 * 按关联的外部资源查询账户
	 */
	public FundsAccountInfoVo findFundsAccountInfoVo(FundsAccountAssociateVo vo) throws Exception;

	/**
	 * 按账户ID查询账户
	 */
	public FundsAccountInfoVo findFundsAccountInfoVo(FundsAccountInfoVo vo) throws Exception;

	/**
	 * 锁定查询账户，ids 为逗号分隔的账户ID
	 */
	public List<FundsAccountInfoVo> findFundsAccountInfoForUpdate(String ids) throws Exception;

	/**
	 * 新增账户与外部资源的关联
	 */
	public void insertFundsAccountAssociate(FundsAccountAssociateVo vo) throws Exception;

	/**
	 * 新增分录，返回分录流水号
	 */
	public String insertFundsAccountEntry(FundsAccountEntryVo vo) throws Exception;

	/**
	 * 按分录流水号查询分录
	 */
	public FundsAccountEntryVo findFundsAccountEntry(String fundsEntrySeqNo) throws Exception;

	/**
	 * 查询借方或贷方为给定账户、标志相同的分录
	 */
	public List<FundsAccountEntryVo> findFundsAccountEntry(FundsAccountEntryVo vo) throws Exception;

	/**
	 * 把分录复制到冲正分录表
	 */
	public void insertFundsAccountEntryReverse(String fundsEntrySeqNo) throws Exception;

	/**
	 * 删除分录
	 */
	public void deleteFundsAccountEntry(String fundsEntrySeqNo) throws Exception;

	/**
	 * 新增账户明细
	 */
	public void insertFundsAccountDtl(FundsAccountDtlVo vo) throws Exception;
}
