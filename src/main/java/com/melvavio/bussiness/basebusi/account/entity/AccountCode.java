/*
 * Holds the string codes the account service compares against: entry flags, amount and account
 * directions, funds types, overdraft and lock flags. It also has a lookup from funds type to a
 * total-account resource id. Every field is a static final string except the two resource ids and
 * the map.
 */
package com.melvavio.bussiness.basebusi.account.entity;

import java.util.HashMap;
import java.util.Map;

public class AccountCode {
	public static class fundsEntryFlag {
		public final static String NEW = "0";// 新记录
	}

	public class ammoutFlag {
		public final static String IN = "00";
		public final static String OUT = "01";
		
	}


	public class fundsAccountType {
		public final static String IN_TYPE = "00";
		public final static String OUT_TYPE = "01";

	}

	public class fundsType {
		public final static String FUNDS_BANK = "00";// 备付金账户
		public final static String SALE_CARD_ORDER = "01";// 售卡订单账户
		public final static String DEPOSIT_TXN = "02";// 沉淀账户
		public final static String RECHARGE_APP = "03";// 充值应用账户
		public final static String AFTER_BIND_TXN = "04";// 计费产品账户
		public final static String TOTAL_ACCOUNT_TXN = "05";
	}

	public class accountAmtType {// 账户资金是否允许透支
		public final static String NO_OVERDRAFT = "0";// 不允许透支
		public final static String OVERDRAFT = "1";// 允许透支
	}

	public class status {// 账户资金是否冻结
		public final static String NO_LOCK = "0";
		public final static String LOCK = "1";
	}

	public static class fundsTotalAccType {
		private static Map<String, String> map = new HashMap<String, String>();
		public static String fundsBank = "00000000001";
		public static String other = "00000000002";

		/**
		 * Every call puts the same five entries into the one shared static map and returns that
		 * map, so it always holds five keys. The total-account type "05" has no entry, so looking
		 * it up gives null.
		 */
		public static Map<String, String> getFundsAccTypeMap() {
			map.put(fundsType.FUNDS_BANK, fundsBank);
			map.put(fundsType.SALE_CARD_ORDER, other);
			map.put(fundsType.DEPOSIT_TXN, other);
			map.put(fundsType.RECHARGE_APP, other);
			map.put(fundsType.AFTER_BIND_TXN, other);
			return map;
		}

	}
}
