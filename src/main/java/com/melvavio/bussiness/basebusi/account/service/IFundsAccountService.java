package com.melvavio.bussiness.basebusi.account.service;

import com.melvavio.bussiness.basebusi.account.entity.FundsAccountAssociateVo;
import com.melvavio.bussiness.basebusi.account.entity.FundsAccountEntryVo;
import com.melvavio.bussiness.basebusi.account.entity.FundsAccountInfoVo;

/**
 * Every operation declares a plain Exception, so callers must handle any failure themselves.
 * Reversal is keyed only by the entry number. An adjustment names both the adjusting and the
 * original entry date, with a Long amount.
 */
public interface IFundsAccountService {

	/**
	 * 初始化资金帐户<br>
	 * 含帐户信息
	 * 
	 * @throws Exception 
	 */
	public void doAddFundsAccountInfo(FundsAccountInfoVo fundsAccountInfoVo)
			throws Exception;

	/**
	 * 记帐(借贷)
	 * 
	 * @param fundsAccountEntryVo
	 * @throws Exception
	 */
	public void doFundsAccountEntry(FundsAccountEntryVo fundsAccountEntryVo)
			throws Exception;

	/**
	 * 撤销账务入帐信息 (冲正记帐，记帐流水对冲)
	 * 
	 * @throws Exception
	 */
	public void doReverseFundsAccountEntry(String entryNo)
			throws Exception;

	/**
	 * 维护已有资金账户
	 * 
	 * @throws Exception
	 */
	public void doModefyFundsAccount(FundsAccountInfoVo fundsAccountInfoVo)
			throws Exception;

	/**
	 * 调用账户信息查询接口
	 * 
	 * @param fundsAccountAssociateVo
	 * @return FundsAccountInfoVo
	 * @throws Exception
	 */
	public FundsAccountInfoVo findFundsAccountInfoVo(
			FundsAccountAssociateVo fundsAccountAssociateVo) throws Exception;

	/**
	 * 调帐(含账户余额调整)
	 * 
	 * @param adjustEntryDate
	 * @param origEntryDate
	 * @param adjustAmt
	 * @throws Exception
	 */
	public void doAdjustAccountEntry(String adjustEntryDate,String origEntryDate,Long adjustAmt)
			throws Exception;
 
}
