/*
 * Moves balances between funds accounts through an IFundsAccountDao, which setDao must supply
 * first. Creating an account inserts it at balance 0 and links it to an external resource. If the
 * requested balance is nonzero, it is then posted as an entry against a per-category total
 * account, which is created when missing. Every posting goes through doAccountEntry: it validates
 * the input, reads both accounts, inserts the entry row, then runs doDebit before doCredit, and
 * each of these updates one balance and writes one detail row. Reversal posts a side-swapped copy;
 * adjustment reverses an account's single new entry and reposts it with a new amount.
 */
package com.melvavio.bussiness.basebusi.account.service;

import com.melvavio.bussiness.basebusi.account.dao.IFundsAccountDao;
import com.melvavio.bussiness.basebusi.account.entity.AccountCode;
import com.melvavio.bussiness.basebusi.account.entity.FundsAccountAssociateVo;
import com.melvavio.bussiness.basebusi.account.entity.FundsAccountDtlVo;
import com.melvavio.bussiness.basebusi.account.entity.FundsAccountEntryVo;
import com.melvavio.bussiness.basebusi.account.entity.FundsAccountInfoVo;

import java.util.ArrayList;
import java.util.List;

import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

public class FundsAccountServiceImpl implements IFundsAccountService {

	private IFundsAccountDao dao;

	@Override
	public void doAddFundsAccountInfo(FundsAccountInfoVo vo) throws Exception {
		if (vo == null) {
			throw new Exception("FundsAccountInfoVo对象为NULL");
		}
		// 会计账户类型
		if (!StringUtils.hasText(vo.getFundsAccountType())) {
			throw new Exception("会计账户类型不能为空");
		}

		if (vo.getTotalAmt() == null) {
			throw new Exception("会计账户总金额不能为空");
		}

		if (vo.getLeftAmt() == null) {
			throw new Exception("会计账户剩余金额不能为空");
		}
		// The requested balance is held back and the row is inserted with leftAmt 0, so the
		// opening amount arrives only as an entry that also moves the total account. For leftAmt
		// 500, the row starts at 0 and the entry brings it to 500.
		Long lftAmt = vo.getLeftAmt();
		vo.setLeftAmt(0L);
		String fundsAcctId = dao.insertFundsAccountInfo(vo);
		// Unless both link fields have text, no association is written and no entry is posted, so
		// the account stays at 0 whatever leftAmt was passed.
		if (StringUtils.hasText(vo.getRelResourceId())
				&& StringUtils.hasText(vo.getRelType())) {
			FundsAccountAssociateVo associateVo = new FundsAccountAssociateVo();
			associateVo.setFundsAccountId(fundsAcctId);
			associateVo.setRelResourceId(vo.getRelResourceId());
			associateVo.setRelType(vo.getRelType());
			dao.insertFundsAccountAssociate(associateVo);
			// Zero is skipped because doAccountEntry rejects any amount not above 0. The new id
			// and the original balance are put back on vo because doTotalAccountEntry reads both.
			if (lftAmt > 0 || lftAmt < 0) {
				vo.setFundsAccountId(fundsAcctId);
				vo.setLeftAmt(lftAmt);
				doTotalAccountEntry(vo);
			}
		}
	}

	@Override
	public void doFundsAccountEntry(FundsAccountEntryVo vo) throws Exception {
		doAccountEntry(vo);
	}

	@Override
	public void doReverseFundsAccountEntry(String fundsEntrySeqNo)
			throws Exception {
		// The stored entry keeps its use type, amount and user, so swapping its sides undoes each
		// balance change. For example, an IN account debited 30, from 100 to 70, is now credited
		// 30 back to 100.
		FundsAccountEntryVo vo = dao.findFundsAccountEntry(fundsEntrySeqNo);
		String crdAcctId = vo.getCreditAccountId();
		String dbtAcctId = vo.getDebitAccountId();
		vo.setDebitAccountId(crdAcctId);
		vo.setCreditAccountId(dbtAcctId);
		vo.setRelFundsEntrySeqNo(fundsEntrySeqNo);
		String newFundsEntrySeqNo = doAccountEntry(vo);
		// relFundsEntrySeqNo holds the input sequence number at this point. Both the original and
		// the reversing entries are passed to insertFundsAccountEntryReverse and
		// deleteFundsAccountEntry, and the two balance changes, which cancel each other, stay
		// applied.
		if (StringUtils.hasText(vo.getRelFundsEntrySeqNo())) {
			dao.insertFundsAccountEntryReverse(vo.getRelFundsEntrySeqNo());
			dao.insertFundsAccountEntryReverse(newFundsEntrySeqNo);
			dao.deleteFundsAccountEntry(vo.getRelFundsEntrySeqNo());
			dao.deleteFundsAccountEntry(newFundsEntrySeqNo);
		}
	}

	@Override
	public void doModefyFundsAccount(FundsAccountInfoVo vo) throws Exception {
		if (!StringUtils.hasText(vo.getFundsAccountId())) {
			throw new Exception("传入的参数【fundsAccountId为必填项】");
		}
		// Clears leftAmt so the caller's value never reaches updateFundsAccountInfo.
		// doAdjustAccountEntry passes its looked-up account here, so that object loses its balance
		// value too.
		vo.setLeftAmt(null);
		dao.updateFundsAccountInfo(vo);
	}

	@Override
	public FundsAccountInfoVo findFundsAccountInfoVo(
			FundsAccountAssociateVo vo) throws Exception {
		return dao.findFundsAccountInfoVo(vo);

	}

	@Override
	public void doAdjustAccountEntry(String relResourceId, String relType,
			Long newTotalAmt) throws Exception {
		if (!StringUtils.hasText(relResourceId)) {
			throw new Exception("外部资源信息ID不能为空");
		}
		if (!StringUtils.hasText(relType)) {
			throw new Exception("外部资源类型不能为空");
		}
		if (newTotalAmt == null) {
			throw new Exception("金额不能为空");
		}
		FundsAccountAssociateVo associateVo = new FundsAccountAssociateVo();
		associateVo.setRelResourceId(relResourceId);
		associateVo.setRelType(relType);
		FundsAccountInfoVo infoVo = findFundsAccountInfoVo(associateVo);
		if (infoVo == null) {
			throw new Exception("会计账户不存在");
		}
		// The query object holds the account id in both side fields and the flag "0", and the DAO
		// must return exactly one entry for it.
		FundsAccountEntryVo entryVo = new FundsAccountEntryVo();
		entryVo.setDebitAccountId(infoVo.getFundsAccountId());
		entryVo.setCreditAccountId(infoVo.getFundsAccountId());
		entryVo.setFundsEntryFlag(AccountCode.fundsEntryFlag.NEW);
		List<FundsAccountEntryVo> list = dao.findFundsAccountEntry(entryVo);
		if (CollectionUtils.isEmpty(list)) {
			throw new Exception("会计分录不存在");
		} else if (list.size() != 1) {
			throw new Exception("存在多条会计分录");
		}
		// The reversal reloads the entry by sequence number, so list.get(0) keeps its original
		// sides and only its amount changes before reposting. If it had posted 500 and newTotalAmt
		// is 800, 500 is backed out, then 800 is posted.
		doReverseFundsAccountEntry(list.get(0).getFundsEntrySeqNo());
		FundsAccountEntryVo vo = list.get(0);
		vo.setAmount(newTotalAmt);
		doAccountEntry(vo);
		infoVo.setTotalAmt(newTotalAmt);
		doModefyFundsAccount(infoVo);
	}

	private String doAccountEntry(FundsAccountEntryVo vo) throws Exception {
		if (vo == null || !StringUtils.hasText(vo.getUseType())
				|| !StringUtils.hasText(vo.getCreditAccountId())
				|| !StringUtils.hasText(vo.getDebitAccountId())
				|| !StringUtils.hasText(vo.getLastModifyUser())
				|| vo.getAmount() == null) {
			throw new Exception("传入的参数存在空值【userType,creditAccountId,debitAccountId,lastModifyUser,amount为必填项】");
		}
		// Zero and negative amounts are rejected here, which is why a negative opening balance is
		// posted with the sides flipped.
		if (vo.getAmount() <= 0) {
			throw new Exception("金额必须大于0");
		}
		List<String> ids = new ArrayList<String>();
		ids.add(vo.getDebitAccountId());
		ids.add(vo.getCreditAccountId());
		// Exactly two rows must come back from findFundsAccountInfoForUpdate. Those rows are used
		// only for this count: each side is reread by id below, so the debit and credit accounts
		// can be told apart.
		List<FundsAccountInfoVo> infoVoList = findFundsAccountInfoForUpdate(ids);
		if (CollectionUtils.isEmpty(infoVoList) || infoVoList.size() != 2) {
			throw new Exception("会计账户不存在");
		}
		FundsAccountInfoVo accountInfoVo1 = new FundsAccountInfoVo();
		accountInfoVo1.setFundsAccountId(vo.getDebitAccountId());
		accountInfoVo1 = dao.findFundsAccountInfoVo(accountInfoVo1);
		FundsAccountInfoVo accountInfoVo2 = new FundsAccountInfoVo();
		accountInfoVo2.setFundsAccountId(vo.getCreditAccountId());
		accountInfoVo2 = dao.findFundsAccountInfoVo(accountInfoVo2);
		// A status of "1" on either account stops the posting before anything is written.
		if (accountInfoVo1.getStatus().equals(AccountCode.status.LOCK)) {
			throw new Exception("会计账户不可用");
		} else if (accountInfoVo2.getStatus().equals(AccountCode.status.LOCK)) {
			throw new Exception("会计账户不可用");
		}
		// The entry row is inserted first so that its sequence number can tag both detail rows.
		// The debit side is applied before the credit side, and only when both accounts share a
		// use type.
		String fundsEntrySeqNo = dao.insertFundsAccountEntry(vo);
		if (accountInfoVo1.getUseType().equals(accountInfoVo2.getUseType())) {
			doDebit(accountInfoVo1, vo, fundsEntrySeqNo);
			doCredit(accountInfoVo2, vo, fundsEntrySeqNo);
		} else {
			throw new Exception("会计账户使用类型不一致");
		}
		return fundsEntrySeqNo;
	}

	/**
	 * A debit lowers an IN ("00") account and raises an OUT ("01") account, and only the lowering
	 * branch checks for overdraft. An IN account at 100 debited 30 records before 100, after 70,
	 * flag "01". With NO_OVERDRAFT and a balance of 20, a debit of 30 throws.
	 */
	private void doDebit(FundsAccountInfoVo accountInfoVo,
			FundsAccountEntryVo vo, String fundsEntrySeqNo) throws Exception {
		Long amt = vo.getAmount();
		String lastModifyUser = vo.getLastModifyUser();
		FundsAccountDtlVo dtlVo = new FundsAccountDtlVo();
		if (accountInfoVo.getFundsAccountType().equals(
				AccountCode.fundsAccountType.IN_TYPE)) {

			if (accountInfoVo.getAccountAmtType().equals(
					AccountCode.accountAmtType.NO_OVERDRAFT)
					&& accountInfoVo.getLeftAmt() < amt) {
				throw new Exception("会计账户：" + accountInfoVo.getFundsAccountId()
						+ "可用资金不足");
			}
			accountInfoVo.setLeftAmt(accountInfoVo.getLeftAmt() - amt);
			dtlVo.setAfterBal(accountInfoVo.getLeftAmt());
			dtlVo.setBeforeBal(accountInfoVo.getLeftAmt() + amt);
			dtlVo.setAmount(amt);
			dtlVo.setAmountFlag(AccountCode.ammoutFlag.OUT);
		} else if (accountInfoVo.getFundsAccountType().equals(
				AccountCode.fundsAccountType.OUT_TYPE)) {
			accountInfoVo.setLeftAmt(accountInfoVo.getLeftAmt() + amt);
			dtlVo.setAfterBal(accountInfoVo.getLeftAmt());
			dtlVo.setBeforeBal(accountInfoVo.getLeftAmt() - amt);
			dtlVo.setAmount(amt);
			dtlVo.setAmountFlag(AccountCode.ammoutFlag.IN);

		}
		accountInfoVo.setLastModifyTime(vo.getLastModifyTime());
		accountInfoVo.setLastModifyUser(lastModifyUser);
		dao.updateFundsAccountInfo(accountInfoVo);
		dtlVo.setFundsAccountId(accountInfoVo.getFundsAccountId());
		dtlVo.setLastModifyTime(vo.getLastModifyTime());
		dtlVo.setFundsEntrySeqNo(fundsEntrySeqNo);
		dao.insertFundsAccountDtl(dtlVo);
	}

	/**
	 * Mirrors doDebit. A credit lowers an OUT account, with the same overdraft check, and raises
	 * an IN account. An OUT account at 50 credited 20 ends at 30, with flag "01".
	 */
	private void doCredit(FundsAccountInfoVo accountInfoVo,
			FundsAccountEntryVo vo, String fundsEntrySeqNo) throws Exception {
		Long amt = vo.getAmount();
		String lastModifyUser = vo.getLastModifyUser();
		FundsAccountDtlVo dtlVo = new FundsAccountDtlVo();
		if (accountInfoVo.getFundsAccountType().equals(
				AccountCode.fundsAccountType.OUT_TYPE)) {
			if (accountInfoVo.getAccountAmtType().equals(
					AccountCode.accountAmtType.NO_OVERDRAFT)
					&& accountInfoVo.getLeftAmt() < amt) {
				throw new Exception("会计账户：" + accountInfoVo.getFundsAccountId()
						+ "可用资金不足");
			}
			accountInfoVo.setLeftAmt(accountInfoVo.getLeftAmt() - amt);
			dtlVo.setAfterBal(accountInfoVo.getLeftAmt());
			dtlVo.setBeforeBal(accountInfoVo.getLeftAmt() + amt);
			dtlVo.setAmount(amt);
			dtlVo.setAmountFlag(AccountCode.ammoutFlag.OUT);
		} else if (accountInfoVo.getFundsAccountType().equals(
				AccountCode.fundsAccountType.IN_TYPE)) {
			accountInfoVo.setLeftAmt(accountInfoVo.getLeftAmt() + amt);
			dtlVo.setAfterBal(accountInfoVo.getLeftAmt());
			dtlVo.setBeforeBal(accountInfoVo.getLeftAmt() - amt);
			dtlVo.setAmount(amt);
			dtlVo.setAmountFlag(AccountCode.ammoutFlag.IN);
		}
		accountInfoVo.setLastModifyTime(vo.getLastModifyTime());
		accountInfoVo.setLastModifyUser(lastModifyUser);
		dao.updateFundsAccountInfo(accountInfoVo);
		dtlVo.setFundsAccountId(accountInfoVo.getFundsAccountId());
		dtlVo.setLastModifyTime(vo.getLastModifyTime());
		dtlVo.setFundsEntrySeqNo(fundsEntrySeqNo);
		dao.insertFundsAccountDtl(dtlVo);
	}

	/**
	 * Joins the ids with commas and drops the trailing comma, so ["A", "B"] gives "A,B". A null or
	 * empty list gives an empty string.
	 */
	private List<FundsAccountInfoVo> findFundsAccountInfoForUpdate(
			List<String> entryIdList) throws Exception {
		String ins = "";
		if (!CollectionUtils.isEmpty(entryIdList)) {
			for (String entryId : entryIdList) {
				ins += entryId + ",";
			}
			ins = ins.substring(0, ins.length() - 1);
		}
		return dao.findFundsAccountInfoForUpdate(ins);
	}

	private void doTotalAccountEntry(FundsAccountInfoVo infoVo)
			throws Exception {
		// Maps relType to a total-account resource id: "00" goes to fundsBank, and "01" to "04" go
		// to other. Any other type, "05" included, throws.
		String relResourceId = AccountCode.fundsTotalAccType
				.getFundsAccTypeMap().get(infoVo.getRelType());
		if (relResourceId == null) {
			throw new Exception("外部资源类型没有对应的总账户");
		}
		FundsAccountAssociateVo associateVo = new FundsAccountAssociateVo();
		associateVo.setRelResourceId(relResourceId);
		associateVo.setRelType(AccountCode.fundsType.TOTAL_ACCOUNT_TXN);
		FundsAccountInfoVo infoVo2 = findFundsAccountInfoVo(associateVo);
		String fundsAcctId;
		// A missing total account is created unlocked and allowed to overdraw, so postings can
		// push it below zero. It is IN for the bank resource and OUT otherwise, and it copies
		// currency and use type from the new account. It is linked with type "05" so that later
		// calls find it.
		if (infoVo2 == null) {
			infoVo2 = new FundsAccountInfoVo();
			if (relResourceId
					.equals(AccountCode.fundsTotalAccType.fundsBank)) {
				infoVo2.setFundsAccountType(AccountCode.fundsAccountType.IN_TYPE);
			} else {
				infoVo2.setFundsAccountType(AccountCode.fundsAccountType.OUT_TYPE);
			}
			infoVo2.setTotalAmt(0L);
			infoVo2.setLeftAmt(0L);
			infoVo2.setLastModifyUser(infoVo.getLastModifyUser());
			infoVo2.setLastModifyTime(infoVo.getLastModifyTime());
			infoVo2.setStatus(AccountCode.status.NO_LOCK);
			infoVo2.setAccountAmtType(AccountCode.accountAmtType.OVERDRAFT);
			infoVo2.setCurrencyCode(infoVo.getCurrencyCode());
			infoVo2.setUseType(infoVo.getUseType());
			fundsAcctId = dao.insertFundsAccountInfo(infoVo2);
			associateVo.setFundsAccountId(fundsAcctId);
			dao.insertFundsAccountAssociate(associateVo);
		} else {
			fundsAcctId = infoVo2.getFundsAccountId();
		}
		FundsAccountEntryVo vo3 = new FundsAccountEntryVo();
		vo3.setUseType(infoVo.getUseType());
		// The new account goes on the side that raises its balance: it is credited when IN and
		// debited when OUT, with the total account on the other side.
		if (infoVo.getFundsAccountType().equals(
				AccountCode.fundsAccountType.IN_TYPE)) {
			vo3.setCreditAccountId(infoVo.getFundsAccountId());
			vo3.setDebitAccountId(fundsAcctId);
		} else if (infoVo.getFundsAccountType().equals(
				AccountCode.fundsAccountType.OUT_TYPE)) {
			vo3.setCreditAccountId(fundsAcctId);
			vo3.setDebitAccountId(infoVo.getFundsAccountId());
		}
		// A negative opening balance is posted the other way round, with its absolute amount.
		if (infoVo.getLeftAmt() < 0) {
			String debitAccountId = vo3.getDebitAccountId();
			vo3.setDebitAccountId(vo3.getCreditAccountId());
			vo3.setCreditAccountId(debitAccountId);
		}
		vo3.setFundsEntryFlag(AccountCode.fundsEntryFlag.NEW);
		// The amount is made positive after the swap above. For -200 on an IN account, the new
		// account is debited 200, which throws if that account does not allow overdraft.
		vo3.setAmount(Math.abs(infoVo.getLeftAmt()));
		vo3.setLastModifyTime(infoVo.getLastModifyTime());
		vo3.setLastModifyUser(infoVo.getLastModifyUser());
		this.doFundsAccountEntry(vo3);
	}

	public IFundsAccountDao getDao() {
		return dao;
	}

	public void setDao(IFundsAccountDao dao) {
		this.dao = dao;
	}
}
