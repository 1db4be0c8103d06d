/*
 * Runs the funds account service inside the Spring application context. It checks results both
 * through the service and with direct SQL counts on the entry, reverse and detail tables. Helpers
 * open an account under a unique relation id, read it back by that id, and build entries between
 * two accounts. The tests share one database and never clean up. Every assertion is therefore
 * scoped to accounts opened in that test, or compares counts taken before and after.
 */
package com.melvavio.bussiness.basebusi.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import com.melvavio.bussiness.basebusi.account.entity.AccountCode;
import com.melvavio.bussiness.basebusi.account.entity.FundsAccountAssociateVo;
import com.melvavio.bussiness.basebusi.account.entity.FundsAccountEntryVo;
import com.melvavio.bussiness.basebusi.account.entity.FundsAccountInfoVo;
import com.melvavio.bussiness.basebusi.account.service.IFundsAccountService;

import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
public class FundsAccountServiceTest {

	@Autowired
	private IFundsAccountService service;

	@Autowired
	private DataSource dataSource;

	/**
	 * Created in setUp because dataSource is only injected after the test instance is constructed.
	 */
	private JdbcTemplate jdbc;

	/**
	 * Static counter, combined with nanoTime in open(), that keeps relResourceId unique across
	 * tests and across runs on the same database.
	 */
	private static int resources;

	@Before
	public void setUp() {
		jdbc = new JdbcTemplate(dataSource);
	}

	/**
	 * Opens an unlocked account in currency 156, with total and left both equal to the opening
	 * amount, under a fresh relation id. The service call returns nothing useful, so the account
	 * is read back by that id to get its generated fundsAccountId.
	 */
	private FundsAccountInfoVo open(String type, String amtType, String useType, long left) throws Exception {
		FundsAccountInfoVo vo = new FundsAccountInfoVo();
		vo.setFundsAccountType(type);
		vo.setAccountAmtType(amtType);
		vo.setUseType(useType);
		vo.setStatus(AccountCode.status.NO_LOCK);
		vo.setCurrencyCode("156");
		vo.setTotalAmt(left);
		vo.setLeftAmt(left);
		vo.setRelResourceId("R" + (++resources) + "-" + System.nanoTime());
		vo.setRelType(AccountCode.fundsType.SALE_CARD_ORDER);
		vo.setLastModifyUser("tester");
		service.doAddFundsAccountInfo(vo);
		return find(vo.getRelResourceId());
	}

	private FundsAccountInfoVo find(String relResourceId) throws Exception {
		FundsAccountAssociateVo associate = new FundsAccountAssociateVo();
		associate.setRelResourceId(relResourceId);
		associate.setRelType(AccountCode.fundsType.SALE_CARD_ORDER);
		FundsAccountInfoVo found = service.findFundsAccountInfoVo(associate);
		// The found object gets the searched relation id written back, so later find() and left()
		// calls on it always have an id to look up.
		found.setRelResourceId(relResourceId);
		return found;
	}

	/**
	 * Reads the balance again through the service, so it reflects entries posted after the object
	 * was loaded.
	 */
	private long left(FundsAccountInfoVo account) throws Exception {
		return find(account.getRelResourceId()).getLeftAmt();
	}

	/**
	 * Usage type "01" matches the one open() gets in most tests. The amount is in inner units, as
	 * the open balances are.
	 */
	private FundsAccountEntryVo entry(FundsAccountInfoVo debit, FundsAccountInfoVo credit, long amount) {
		FundsAccountEntryVo vo = new FundsAccountEntryVo();
		vo.setUseType("01");
		vo.setDebitAccountId(debit.getFundsAccountId());
		vo.setCreditAccountId(credit.getFundsAccountId());
		vo.setAmount(amount);
		vo.setLastModifyUser("tester");
		return vo;
	}

	/**
	 * The table name is concatenated, and the callers pass only fixed names. Counts rows where the
	 * account is on either side.
	 */
	private int entries(String table, FundsAccountInfoVo account) {
		Long id = Long.valueOf(account.getFundsAccountId());
		return jdbc.queryForInt("select count(*) from " + table + " where debit_account_id = ? or credit_account_id = ?", id, id);
	}

	private int details(FundsAccountInfoVo account) {
		return jdbc.queryForInt("select count(*) from funds_account_dtl where funds_account_id = ?",
				Long.valueOf(account.getFundsAccountId()));
	}

	private void assertRefused(FundsAccountEntryVo vo, String message) {
		try {
			service.doFundsAccountEntry(vo);
			fail();
		} catch (Exception e) {
			// Drops the digits after 会计账户：, so the message compares regardless of the generated
			// id. For example, "会计账户：123可用资金不足" becomes "会计账户：可用资金不足".
			assertEquals(message, e.getMessage().replaceAll("会计账户：\\d+", "会计账户："));
		}
	}

	@Test
	public void openingBalanceIsPostedAgainstTheGroupTotalAccount() throws Exception {
		// Opening with 500 must post one entry that credits the new account and debits the group
		// total account found below.
		FundsAccountInfoVo account = open(AccountCode.fundsAccountType.IN_TYPE, AccountCode.accountAmtType.NO_OVERDRAFT, "01", 500);
		assertEquals(500L, account.getLeftAmt().longValue());
		assertEquals(500L, account.getTotalAmt().longValue());

		FundsAccountAssociateVo total = new FundsAccountAssociateVo();
		// The group total account is looked up by the "other" total-account id under the
		// TOTAL_ACCOUNT_TXN relation type, and must be OUT_TYPE.
		total.setRelResourceId(AccountCode.fundsTotalAccType.other);
		total.setRelType(AccountCode.fundsType.TOTAL_ACCOUNT_TXN);
		FundsAccountInfoVo totalAccount = service.findFundsAccountInfoVo(total);
		assertNotNull(totalAccount);
		assertEquals(AccountCode.fundsAccountType.OUT_TYPE, totalAccount.getFundsAccountType());

		List<Map<String, Object>> entries = jdbc.queryForList(
				"select * from funds_account_entry where credit_account_id = ?", Long.valueOf(account.getFundsAccountId()));
		assertEquals(1, entries.size());
		// H2 returns column labels in upper case, hence the keys DEBIT_ACCOUNT_ID and
		// FUNDS_ENTRY_FLAG.
		assertEquals(Long.valueOf(totalAccount.getFundsAccountId()), entries.get(0).get("DEBIT_ACCOUNT_ID"));
		assertEquals(AccountCode.fundsEntryFlag.NEW, entries.get(0).get("FUNDS_ENTRY_FLAG"));
		assertEquals(1, details(account));

		// An overdraft account may open below zero, and it still gets exactly one detail row.
		FundsAccountInfoVo negative = open(AccountCode.fundsAccountType.IN_TYPE, AccountCode.accountAmtType.OVERDRAFT, "01", -200);
		assertEquals(-200L, negative.getLeftAmt().longValue());
		assertEquals(1, details(negative));
	}

	@Test
	public void entryMovesBothBalancesWithOneDetailRowEach() throws Exception {
		FundsAccountInfoVo debit = open(AccountCode.fundsAccountType.IN_TYPE, AccountCode.accountAmtType.NO_OVERDRAFT, "01", 100);
		FundsAccountInfoVo credit = open(AccountCode.fundsAccountType.OUT_TYPE, AccountCode.accountAmtType.NO_OVERDRAFT, "01", 50);
		// Debiting the IN_TYPE account and crediting the OUT_TYPE account both lower the balances:
		// 100 - 30 = 70 and 50 - 30 = 20.
		service.doFundsAccountEntry(entry(debit, credit, 30));
		assertEquals(70, left(debit));
		assertEquals(20, left(credit));

		Map<String, Object> dtl = jdbc.queryForMap("select * from funds_account_dtl where funds_account_id = ? and amount = 30",
				Long.valueOf(debit.getFundsAccountId()));
		// The debit's detail row for 30 is flagged OUT, with a balance of 100 before and 70 after.
		assertEquals(AccountCode.ammoutFlag.OUT, dtl.get("AMOUNT_FLAG"));
		assertEquals(100L, dtl.get("BEFORE_BAL"));
		assertEquals(70L, dtl.get("AFTER_BAL"));
		// Two detail rows: one from opening and one from this entry.
		assertEquals(2, details(credit));
	}

	@Test
	public void refusedEntriesLeaveNoRowsBehind() throws Exception {
		FundsAccountInfoVo debit = open(AccountCode.fundsAccountType.IN_TYPE, AccountCode.accountAmtType.NO_OVERDRAFT, "01", 100);
		// The credit is an overdraft account, and other differs only in usage type "02". These
		// make the usage-mismatch case below the only cause of that refusal.
		FundsAccountInfoVo credit = open(AccountCode.fundsAccountType.IN_TYPE, AccountCode.accountAmtType.OVERDRAFT, "01", 0);
		FundsAccountInfoVo other = open(AccountCode.fundsAccountType.IN_TYPE, AccountCode.accountAmtType.OVERDRAFT, "02", 0);
		// Counts taken before the refusals, so the checks at the end ignore rows written when the
		// accounts were opened.
		int entries = entries("funds_account_entry", debit);
		int details = details(debit);

		assertRefused(entry(debit, credit, 0), "金额必须大于0");
		// 101 exceeds the debit's 100 on a no-overdraft account.
		assertRefused(entry(debit, credit, 101), "会计账户：可用资金不足");
		assertRefused(entry(debit, other, 10), "会计账户使用类型不一致");
		// Locks the credit account through modify, passing only its id and the LOCK status.
		FundsAccountInfoVo lock = new FundsAccountInfoVo();
		lock.setFundsAccountId(credit.getFundsAccountId());
		lock.setStatus(AccountCode.status.LOCK);
		service.doModefyFundsAccount(lock);
		assertRefused(entry(debit, credit, 10), "会计账户不可用");

		// All four refusals must leave no entry rows, no detail rows and the balance at 100.
		assertEquals(entries, entries("funds_account_entry", debit));
		assertEquals(details, details(debit));
		assertEquals(100, left(debit));
	}

	@Test
	public void reversalMovesTheBalancesBackAndTheEntriesAway() throws Exception {
		FundsAccountInfoVo debit = open(AccountCode.fundsAccountType.IN_TYPE, AccountCode.accountAmtType.NO_OVERDRAFT, "01", 100);
		FundsAccountInfoVo credit = open(AccountCode.fundsAccountType.IN_TYPE, AccountCode.accountAmtType.NO_OVERDRAFT, "01", 0);
		service.doFundsAccountEntry(entry(debit, credit, 40));
		// Takes the latest sequence number for this debit account, cast to varchar because the
		// reversal takes the number as a string.
		String seqNo = jdbc.queryForObject("select cast(max(funds_entry_seq_no) as varchar) from funds_account_entry"
				+ " where debit_account_id = ?", String.class, Long.valueOf(debit.getFundsAccountId()));
		service.doReverseFundsAccountEntry(seqNo);
		assertEquals(100, left(debit));
		assertEquals(0, left(credit));
		// After reversal the credit has no rows in the entry table, and two rows in the reverse
		// table.
		assertEquals(0, entries("funds_account_entry", credit));
		assertEquals(2, entries("funds_account_entry_reverse", credit));
	}

	@Test
	public void modifyLeavesTheBalanceAlone() throws Exception {
		FundsAccountInfoVo account = open(AccountCode.fundsAccountType.IN_TYPE, AccountCode.accountAmtType.NO_OVERDRAFT, "01", 60);
		account.setFundsAccountName("renamed");
		// The 999 is sent with the rename but must be ignored: only the name changes and the
		// balance stays at 60.
		account.setLeftAmt(999L);
		service.doModefyFundsAccount(account);
		FundsAccountInfoVo found = find(account.getRelResourceId());
		assertEquals("renamed", found.getFundsAccountName());
		assertEquals(60L, found.getLeftAmt().longValue());
		try {
			// An empty object, with no fundsAccountId, is refused with the exact message below.
			service.doModefyFundsAccount(new FundsAccountInfoVo());
			fail();
		} catch (Exception e) {
			assertEquals("传入的参数【fundsAccountId为必填项】", e.getMessage());
		}
	}

	@Test
	public void adjustReplacesTheOpeningEntry() throws Exception {
		FundsAccountInfoVo account = open(AccountCode.fundsAccountType.IN_TYPE, AccountCode.accountAmtType.NO_OVERDRAFT, "01", 500);
		// Adjusting 500 to 800 sets both left and total to 800. One entry row remains and two rows
		// land in the reverse table.
		service.doAdjustAccountEntry(account.getRelResourceId(), AccountCode.fundsType.SALE_CARD_ORDER, 800L);
		FundsAccountInfoVo found = find(account.getRelResourceId());
		assertEquals(800L, found.getLeftAmt().longValue());
		assertEquals(800L, found.getTotalAmt().longValue());
		assertEquals(1, entries("funds_account_entry", account));
		assertEquals(2, entries("funds_account_entry_reverse", account));
		try {
			// An unknown relation id is refused rather than creating an account.
			service.doAdjustAccountEntry("none", AccountCode.fundsType.SALE_CARD_ORDER, 1L);
			fail();
		} catch (Exception e) {
			assertEquals("会计账户不存在", e.getMessage());
		}
	}
}
