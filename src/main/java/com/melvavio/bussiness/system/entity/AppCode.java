/*
 * Defines constants only, with no methods and no behaviour: message type codes for inbound and
 * outbound interfaces, response codes for several channels, card, bill and transaction states,
 * limits, and default identifiers, grouped into nested classes by domain. The String and primitive
 * fields with literal initializers are compile-time constants, so Java copies their values into
 * every class that reads them, and changing a value means recompiling those callers too. The same
 * literal often carries different meanings in different groups (for example "51", "0" or "0000"),
 * so a code has to be read against the table of the channel or field that produced it. Apart from
 * two String arrays in CardInfo, nothing here can change at run time.
 */
package com.melvavio.bussiness.system.entity;

/**
 * Application 常量,各系统可以自行修改
 */
public class AppCode {
    /* 是否允许透支 0不允许、1允许*/
    public static final long allow_Overdraft = 1;

    /* 账户状态 0账户正常*/
    public static final long account_state_normal = 0;

    /* 账户余额  */
    public static final long account_balance_zero = 0;

    /* 账户单笔交易最大金额 */
    public static final long account_MaxTxnAmt = 0;

    /* 账户单日交易最大金额 */
    public static final long account_DayTotalAmt = 0;

    /* 账户充值时归还金额 */
    public static final long account_recharge_zero = 0;

    /* 账户可归还的最大余额 */
    public static final long balance_account_amt_max = 10000000000L;

    /* 无PIN码交易最大金额 */
    public static final long no_pin_Txn_Max_Amt = 10000000000L;

    /* pin密码连续错误次数限制 */
    public static final int pin_Err_Times = 15;


    /* 每日交易笔数 */
    public static final int txn_day_count = 10;

    /* 业务功能代码 */
    public static final String servicePointInputFunctionCode = "2";

    /* 货币编码 */
    public static final String currencyCode = "156";

    /* 货币编码 988 */
    public static final String currencyCode_sjf = "988";

    /* 系统起始日期 */
    public static final String newSysOnDate = "20100401";

    /* 交易响应码 00成功 其他失败 */
    public static final String responseCode = "00";

    /* 卡片申请 */
    public static final String card_application = "00";

    /* 卡片状态 01主账户  */
    public static final String card_state_system_card = "01";

    /* 卡片状态 02白卡  */
    public static final String card_state_blank = "02";

    /* 卡片状态 03初始化状态 */
    public static final String card_state_init = "03";

    /* 卡片状态 04销售状态  */
    public static final String card_state_sales = "04";

    /* 卡片状态 05已出售状态  */
    public static final String card_state_has_sold = "05";

    /* 卡片状态 07非强制销售  */
    public static final String card_state_not_force = "07";

    /* 卡片状态 10激活状态 */
    public static final String card_state_activation = "10";

    /* 卡片状态 11冻结状态  */
    public static final String card_state_freeze = "11";

    /* 卡片状态 12挂失状态  */
    public static final String card_state_loss = "12";

    /* 卡片状态 08销户状态*/
    public static final String card_state_Off = "08";

    /* 卡片号码类型 0主卡 */
    public static final String head_card = "0";

    /* 卡片号码类型 1子卡 */
    public static final String daughter_card = "1";

    /* 卡片号码类型 2普通卡 */
    public static final String common_card = "2";

    /* 交易报文类型 */
    //消费请求接口交易
    public static final String in_tsa_consum_request_code = "20010";
    //消费请求接口响应
    public static final String in_tsa_consum_response_code = "20011";
    //消费冲正接口交易
    public static final String in_tsa_consum_flush_request_code = "20012";
    //消费冲正接口响应
    public static final String in_tsa_consum_flush_response_code = "20013";
    //账户间转账请求接口交易
    public static final String in_tsa_transfer_request_code = "20040";
    //账户间转账接口响应
    public static final String in_tsa_transfer_response_code = "20041";
    //8583消费请求接口交易
    public static final String in_8583_consum_request_code = "20010";
    //8583消费请求接口响应
    public static final String in_8583_consum_response_code = "20011";
    //8583消费冲正接口交易
    public static final String in_8583_consum_flush_request_code = "20012";
    //8583消费冲正接口响应
    public static final String in_8583_consum_flush_response_code = "20013";
    //8583充值冲正交易
    public static final String in_8583_recharge_back_request_code = "20060";
    //8583充值冲正响应
    public static final String in_8583_recharge_back_response_code = "20061";
    //8583充值冲正接口交易
    public static final String in_8583_recharge_back_flush_request_code = "20062";
    //8583充值冲正接口响应
    public static final String in_8583_recharge_back_flush_response_code = "20063";
    //8583退货交易
    public static final String in_8583_refund_request_code = "20020";
    //8583退货响应
    public static final String in_8583_refund_response_code = "20021";
    //8583退货冲正交易
    public static final String in_8583_refund_flush_request_code = "20022";
    //8583退货冲正响应
    public static final String in_8583_refund_flush_response_code = "20023";
    //8583充值交易
    public static final String in_8583_recharge_request_code = "20030";
    //8583充值响应
    public static final String in_8583_recharge_response_code = "20031";
    //8583充值冲正交易
    public static final String in_8583_recharge_flush_request_code = "20032";
    //8583充值冲正响应
    public static final String in_8583_recharge_flush_response_code = "20033";
    //8583预授权请求
    public static final String in_8583_pre_ask_request_code = "10060";
    //8583预授权响应
    public static final String in_8583_pre_ask_response_code = "10061";
    //8583预授权冲正请求
    public static final String in_8583_pre_ask_flush_request_code = "10062";
    //8583预授权冲正响应
    public static final String in_8583_pre_ask_flush_response_code = "10063";
    //8583预授权撤销请求
    public static final String in_8583_pre_cancel_request_code = "10070";
    //8583预授权撤销响应
    public static final String in_8583_pre_cancel_response_code = "10071";
    //8583预授权撤销冲正请求
    public static final String in_8583_pre_cancel_flush_request_code = "10072";
    //8583预授权撤销冲正响应
    public static final String in_8583_pre_cancel_flush_response_code = "10073";
    //8583预授权完成请求
    public static final String in_8583_pre_finish_request_code = "20050";
    //8583预授权完成响应
    public static final String in_8583_pre_finish_response_code = "20051";
    //8583预授权完成冲正请求
    public static final String in_8583_pre_finish_flush_request_code = "20052";
    //8583预授权完成冲正响应
    public static final String in_8583_pre_finish_flush_response_code = "20053";
    //8583消费撤销请求
    public static final String in_8583_void_request_code = "20080";
    //8583消费撤销响应
    public static final String in_8583_void_response_code = "20081";
    //8583消费撤销冲正请求
    public static final String in_8583_void_flush_request_code = "20082";
    //8583消费撤销冲正响应
    public static final String in_8583_void_flush_response_code = "20083";
    //交易换卡请求接口交易
    public static final String in_txn_change_request_code = "20090";
    //交易换卡响应接口交易
    public static final String in_txn_change_response_code = "20091";
    //8583积分过期交易请求
    public static final String in_8583_overtime_points_request_code = "20100";
    //8583余额查询交易
    public static final String in_8583_balance_request_code = "20200";
    //8583余额查询响应
    public static final String in_8583_balance_response_code = "20201";
    //8583PRE_CONSUM请求
    public static final String in_8583_prestore_consum_request_code = "20110";
    //8583PRE_CONSUM请响应
    public static final String in_8583_prestore_consum_response_code = "20111";
    //8583PRE_CONSUM冲正请求
    public static final String in_8583_prestore_consum_flush_request_code = "20112";
    //8583PRE_CONSUM冲正响应
    public static final String in_8583_prestore_consum__flush_response_code = "20113";

    //8583担保交易请求
    public static final String in_8583_recharge_deposit_request_code = "20130";

    //8583现金换积分交易请求
    public static final String in_8583_exchange_out_request_code = "20140";
    //8583现金换积分交易响应
    public static final String in_8583_exchange_out_response_code = "20141";

    //8583积分换现金交易请求
    public static final String in_8583_exchange_in_request_code = "20150";
    //8583积分换现金交易响应
    public static final String in_8583_exchange_in_response_code = "20151";

    //消费检查接口交易
    public static final String in_consum_check_request_code = "20019";
    //充值检查接口交易
    public static final String in_recharge_check_request_code = "20039";

    /* 发起transaction 接口的 交易报文 */
    //transaction消费接口交易
    public static final String out_tsa_consum_resquest_code = "C0090";
    //消费接口交易 响应
    public static final String out_tsa_consum_response_code = "C0091";
    //消费冲正接口交易
    public static final String out_tsa_consum_flush_resquest_code = "C0092";
    //消费冲正接口交易 响应
    public static final String out_tsa_consum_flush_response_code = "C0093";
    //transaction转账接口交易
    public static final String out_tsa_trnasfer_resquest_code = "A0200";
    //transaction转账接口交易 响应
    public static final String out_tsa_trnasfer_response_code = "A0201";


    /* 发起transaction8583 接口的 交易报文*/
    //消费接口
    public static final String out_8583_consum_supdata_resquest_code = "0200000000";
    /**
     * Pairs with the request code above. The response differs only in its third character, raised
     * by one ("0" to "1"), and the six trailing characters are copied unchanged. Every
     * ten-character pair in this block follows that rule.
     */
    public static final String out_8583_consum_supdata_response_code = "0210000000";

    //消费冲正
    public static final String out_8583_consum_flush_supdata__resquest_code = "0420000000";
    /**
     * The consume reversal pair follows the same third-character rule, with "2" becoming "3". It
     * shares the leading "04" with the void pair below, so only the third character tells a
     * reversal from a void.
     */
    public static final String out_8583_consum_flush_supdata_response_code = "0430000000";

    //消费撤销
    public static final String out_8583_void_supdata_resquest_code = "0400000000";
    /**
     * The void request and response begin "040" and "041". In the reversal pair above, the third
     * character is "2" and "3" instead, and the trailing zeros are identical in both pairs.
     */
    public static final String out_8583_void_supdata_response_code = "0410000000";

    //余额查询
    public static final String out_8583_balance_request_code = "0150310000";
    /**
     * The balance query pair keeps the rule, with "5" becoming "6" in the third position. Its
     * trailing six characters differ from the all-zero tail used by the consume, reversal and void
     * pairs.
     */
    public static final String out_8583_balance_response_code = "0160310000";

    //联机查询
    public static final String out_8583_consum_supdata_online_resquest_code = "0200210021";
    /**
     * Shares its first four characters with the consume pair, so only the trailing six characters
     * separate an online query from a plain consume. A check on the four-character prefix alone
     * would match both.
     */
    public static final String out_8583_consum_supdata_online_response_code = "0210210021";

    //-----------------------------旧版本----新8583---------------------------------------------
    public static final String out_8583_consum_resquest_code = "020022";
    /**
     * Response to the line above. Only the third character changes, "0" to "1", the same rule as
     * the ten-character codes.
     */
    public static final String out_8583_consum_response_code = "021022";

    /**
     * The reversal of the consume request keeps the trailing "22" and replaces the leading "02"
     * with "04". The response on the next line again raises the third character.
     */
    public static final String out_8583_consum_flush_resquest_code = "040022";
    public static final String out_8583_consum_flush_response_code = "041022";

    /**
     * Refund uses the business suffix "25". Its reversal pair two lines down keeps that suffix
     * under the prefix "04".
     */
    public static final String out_8583_refund_resquest_code = "020025";
    public static final String out_8583_refund_response_code = "021025";

    public static final String out_8583_refund_flush_resquest_code = "040025";
    public static final String out_8583_refund_flush_response_code = "041025";

    /**
     * The suffix "27" here is also the suffix of the recharge check code at the end of this block,
     * which uses the prefix "03".
     */
    public static final String out_8583_recharge_back_resquest_code = "020027";
    public static final String out_8583_recharge_back_response_code = "021027";

    public static final String out_8583_recharge_back_flush_resquest_code = "040027";
    public static final String out_8583_recharge_back_flush_response_code = "041027";

    /**
     * Pre-authorization uses the prefix "01" rather than "02", yet its reversal on the next pair
     * still starts "04". The prefix alone therefore does not tell which request a reversal belongs
     * to; the suffix "10" does.
     */
    public static final String out_8583_pre_ask_resquest_code = "010010";
    public static final String out_8583_pre_ask_response_code = "011010";

    public static final String out_8583_pre_ask_flush_resquest_code = "040010";
    public static final String out_8583_pre_ask_flush_response_code = "041010";

    /**
     * Completion uses the suffix "20" with the prefix "02". The request ("10") and cancel ("11")
     * suffixes, by contrast, sit under the prefix "01".
     */
    public static final String out_8583_pre_finish_resquest_code = "020020";
    public static final String out_8583_pre_finish_response_code = "021020";

    public static final String out_8583_pre_finish_flush_resquest_code = "040020";
    public static final String out_8583_pre_finish_flush_response_code = "041020";

    /**
     * Cancel uses the suffix "11", one above the pre-authorization suffix "10", and like it starts
     * with "01".
     */
    public static final String out_8583_pre_cancel_resquest_code = "010011";
    public static final String out_8583_pre_cancel_response_code = "011011";

    public static final String out_8583_pre_cancel_flush_resquest_code = "040011";
    public static final String out_8583_pre_cancel_flush_response_code = "041011";

    /**
     * Recharge uses the suffix "26", which the deposit code later in this block also carries under
     * the prefix "03".
     */
    public static final String out_8583_recharge_request_code = "020026";
    public static final String out_8583_recharge_response_code = "021026";

    public static final String out_8583_recharge_flush_request_code = "040026";
    public static final String out_8583_recharge_flush_response_code = "041026";

    /**
     * A request code with no response constant paired to it. Its suffix "00" matches no other code
     * in this block.
     */
    public static final String out_8583_overtime_points_request_code = "030000";

    /**
     * The suffix "28" here and "29" and "30" for the two exchange pairs continue the numbering
     * after recharge back ("27").
     */
    public static final String out_8583_prestore_consum_resquest_code = "020028";
    public static final String out_8583_prestore_consum_response_code = "021028";

    public static final String out_8583_prestore_consum_flush_resquest_code = "040028";
    public static final String out_8583_prestore_consum_flush_response_code = "041028";

    /**
     * Exchange-out uses the suffix "29" and exchange-in uses "30". The matching inbound codes at
     * the top use the digit groups 140 and 150.
     */
    public static final String out_8583_exchange_out_resquest_code = "020029";
    public static final String out_8583_exchange_out_response_code = "021029";

    public static final String out_8583_exchange_in_resquest_code = "020030";
    public static final String out_8583_exchange_in_response_code = "021030";

    /**
     * The prefix "03" marks the requests in this block that have no response constant: expired
     * points, this deposit code and the two check codes. Here the suffix "26" matches recharge.
     */
    public static final String out_8583_recharge_deposit_request_code = "030026";

    /**
     * Consume check reuses the consume suffix "22" under the prefix "03".
     */
    public static final String out_consum_check_request_code = "030022";

    /**
     * Recharge check reuses the suffix "27" of the recharge-back pair, not the "26" of the
     * recharge pair.
     */
    public static final String out_recharge_check_request_code = "030027";

    //通联外部交易
    public static final String allinpay_outer_consum_request_code = "B0020";
    /**
     * Both response codes in this group share one value. A received response therefore cannot by
     * itself show whether it answers the consume or the query request, so the sender has to keep
     * track of the request it sent.
     */
    public static final String allinpay_outer_consum_response_code = "A0100";
    public static final String allinpay_outer_query_request_code = "D0001";
    public static final String allinpay_outer_query_response_code = "A0100";
    /**
     * Eight zeros, the same value and width as the other default terminal identifiers here, such
     * as MessageInfo.posId, DEFAULT_POST_ID and DefaultReqOrgInfo.DEFAULT_REQ_POS_ID.
     */
    public static final String allinpay_default_pos_id = "00000000";
    /**
     * This four-character success code equals the top-level success return code. The two-character
     * channel tables use "00" for success instead.
     */
    public static final String allinpay_success = "0000";
    /**
     * Same literal as the success code above but with a different meaning, an outer organisation
     * source. It is four characters wide, like the value in OuterOrgSrc.
     */
    public static final String outer_org_src_allinpay = "0000";

    /* 默认错误信息 */
    public static final String default_error_message = "\u4ea4\u6613\u5931\u8d25";

    //交易键
    public static class TxnFlag {
        /**
         * Direction flag. The digits "0" and "1" are also the values of many other flag groups in
         * this class, so the enclosing class, not the digit, fixes the meaning.
         */
        public static final String in_ban_flag = "0";
        public static final String out_ban_flag = "1";
    }

    //---------------------------联机8583响应码Begin----------------------------------------------------

    public static class OnlineRepCodeSup {
        /**
         * Codes returned on the online 8583 channel. Several names match those in OnlineRepCode
         * below but carry different values; for example, card_txn_pin_fail is "55" here and "08"
         * there. A reply must use the table of the channel it answers.
         */
        public static final String txn_success = "00";
        /**
         * Here "51" means overdraft is not allowed, while in OnlineRepCode the same "51" means no
         * account info. A bare "51" is ambiguous without its channel.
         */
        public static final String cant_OverdraftSup = "51";
        /**
         * "53" means a missing merchant in this table, but too many PIN errors in OnlineRepCode.
         */
        public static final String no_merchantInfo = "53";
        public static final String card_txn_pin_fail = "55";
        /**
         * The invalid-card state is "61" here and "60" in OnlineRepCode.
         */
        public static final String card_state_valid = "61";
        /**
         * No account info is "66" here, against "51" in the other table.
         */
        public static final String no_account_info = "66";
        /**
         * Reply for exceeding the PIN attempt limit. The permitted number of consecutive errors is
         * the top-level pin_Err_Times.
         */
        public static final String pin_Times = "82";
        /**
         * The day and single-transaction limit codes ("06" and "07") are the only non-success
         * codes with the same name and value in both online tables.
         */
        public static final String MaxDayTxnAmt = "06";
        public static final String MaxTxnAmt = "07";
        /**
         * System error "94" is also listed among the success values in DFYX_CONFIG_DEFAULT, so
         * this literal only has meaning inside its own table.
         */
        public static final String system_error = "94";
    }
    //---------------------------联机8583响应码End----------------------------------------------------

    //---------------------------软脱机响应码Begin----------------------------------------------------

    public static class OnlineRepCode {
        /**
         * Success code for the soft-offline channel. check_txn_rule_success ("80") also reports
         * success, so a test against this value alone would not match an "80" reply.
         */
        public static final String txn_success = "00";
        /**
         * Generic failure "01". txn_error ("99") is a separate failure code, so a check for a
         * generic failure has to compare against both values.
         */
        public static final String default_error = "01";
        public static final String MaxDayTxnAmt = "06";
        public static final String MaxTxnAmt = "07";
        /**
         * PIN failure is "08" here, between the two limit codes, while the online 8583 table uses
         * "55".
         */
        public static final String card_txn_pin_fail = "08";
        /**
         * Reply when the original transaction is missing. The main return table reports the same
         * case as no_found_source_txn_Error ("9035").
         */
        public static final String no_found_source_txn = "24";
        /**
         * This "51" has the same value as cant_OverdraftSup in OnlineRepCodeSup but a different
         * meaning.
         */
        public static final String no_account_info = "51";
        public static final String balance_zero = "52";
        /**
         * Too many PIN errors maps to "53" here, whereas OnlineRepCodeSup uses "53" for a missing
         * merchant and "82" for this case.
         */
        public static final String pin_Times = "53";
        /**
         * Reply for a frozen card. The top-level card_state_freeze ("11") is the card's stored
         * state, not this reply, so the two values are not interchangeable.
         */
        public static final String card_state_freeze = "58";
        public static final String card_system_busy = "59";
        /**
         * Invalid card state is "60" here and "61" in OnlineRepCodeSup.
         */
        public static final String card_state_valid = "60";
        public static final String card_state_loss = "63";
        public static final String card_txn_limit = "64";
        /**
         * Closed-account reply "72". The stored card state for a closed account is the top-level
         * card_state_Off ("08").
         */
        public static final String card_state_Off = "72";
        /**
         * MAC check failure. The main return table reports the same case as macData_error
         * ("9063").
         */
        public static final String check_macData = "98";
        public static final String txn_error = "99";
        /**
         * 80 :交易成功，应脱机扣减，不允许重发
         */
        public static final String check_txn_rule_success = "80";

        /**
         * Same names as the top-level acc_bal_max_ge_5000 and acc_bal_max_ge_1000 ("9103" and
         * "9104") but with two-character values. The qualified OnlineRepCode name is what yields
         * this width.
         */
        public static final String acc_bal_max_ge_5000 = "30";
        public static final String acc_bal_max_ge_1000 = "31";
        /**
         * The codes "32" and "33" correspond to trans_limit_not ("9106") and trans_limit_same
         * ("9107") in the main return table.
         */
        public static final String trans_limit_not = "32";
        public static final String trans_limit_same = "33";
        /**
         * Incomplete parameters "49" equals gen_macdata_error in the main return table, a
         * different meaning under the same literal.
         */
        public static final String param_not_complete = "49";

        /**
         * Name mismatch "02" sits out of numeric order after the limit codes. Its counterpart in
         * the main table is memberName_error ("9120").
         */
        public static final String member_name_error = "02";
    }


    //---------------------------软脱机响应码End----------------------------------------------------


    public static class CardInfo {
        //卡BIN
        @Deprecated
        public static final String cardNoSub = "820622";
        //卡BIN截取长度
        public static final int bin_sub_len_card = 6;
        //客户号BIN截取长度
        public static final int bin_sub_len_custom = 4;
        //无cvv的卡BIN与客户号BIN
        public static final String[] no_cvv_sub_card = new String[]{"820622"};
        /**
         * Card prefixes here are six characters and customer prefixes four, matching
         * bin_sub_len_card and bin_sub_len_custom. A number cut to those lengths can therefore be
         * compared directly; for example, a customer number starting "9986" gives the listed
         * "9986". Because these are arrays, final fixes only the reference, and any code can
         * overwrite an element.
         */
        public static final String[] no_cvv_sub_custom = new String[]{"9988", "9986", "9989"};

        //账号长度
        public static final int id_len_card_no = 19;
        //客户号长度信息
        public static final int id_len_new_custom = 12;
        /**
         * The older customer number is two characters shorter than the new twelve-character form,
         * so length alone tells the two formats apart.
         */
        public static final int id_len_old_custom = 10;

        //卡片最大权益信息
        public static final int acc_bal_max_1000 = 100000;
        /**
         * Cap for the higher tier, five times the lower tier's value. The reply codes named
         * acc_bal_max_ge_5000 and acc_bal_max_ge_1000 reuse these tier numbers.
         */
        public static final int acc_bal_max_5000 = 500000;
    }

    //签到报文信息
    public static class MessageInfo {
        /**
         * Sign-on defaults. Each String here is a run of one repeated digit, with widths of three,
         * eight, eight, six and fifteen characters.
         */
        public static final String networkManagementCode = "000";
        /**
         * The sign-on state is a long, 1 when finished and 0 when not, so a state held as a String
         * has to be converted before it is compared with these values.
         */
        public static final long signOn_state_finish = 1L;
        public static final long no_signOn_state = 0L;
        public static final String posId = "00000000";
        public static final String checkvalue = "00000000";
        public static final String batchNo = "000000";
        /**
         * Fifteen characters, the same width as the organisation identifiers in DefaultReqOrgInfo.
         */
        public static final String mchntId = "999999999999999";
    }

    //交易状态
    public static class TxnState {
        /**
         * States mix long and String values: success and failure are longs, while the others are
         * strings. One field therefore cannot be compared with all of them by equals; for example,
         * Long.valueOf(3L).equals("3") is false.
         */
        public static final long txn_state_success = 0L;
        public static final String txn_state_auth_ask = "1";
        /**
         * Flush uses the same "1" as txn_state_auth_ask, so a stored "1" alone does not say which
         * of the two applies.
         */
        public static final String txn_state_flush = "1";
        public static final String txn_state_auth_cancel = "2";
        /**
         * Failure is the long 3. There is no String "3" in this group and no state "4" at all.
         */
        public static final long txn_state_failed = 3L;
        public static final String txn_state_auth_finish = "5";
    }


    //---------------------------返回码Begin----------------------------------------------------

    /* 交易成功 */
    public static final String success = "0000";

    /* 无此商户 */
    public static final String no_org = "9001";

    /* 无合法的终端信息 */
    public static final String no_pos = "9002";

    /* 该POS机没有操作交易的权限,请联系商户! */
    public static final String no_org_pos = "9003";

    /* 无此账户 */
    public static final String no_account = "9004";

    /* 请向账户内充值就可以进行交易! */
    public static final String balance_no_Amt = "9005";

    /* 更新账户信息失败 */
    public static final String update_Account_fail = "9006";

    /* 无此账户信息或账户信息已修改! */
    public static final String no_selectaccount = "9007";

    /* 插入交易流水信息失败 */
    public static final String insertlog_fail = "9008";

    /* 转账输入项验证失败 */
    public static final String com_validate_fail = "9009";

    /* 该账户不允许透支 */
    public static final String cant_Overdraft = "9010";

    /* 透支余额不足 */
    public static final String Overdraft = "9011";

    /* 账户状态不正常 */
    public static final String account_state_fail = "9012";

    /* 账户单笔交易最大金额 */
    public static final String over_MaxTxnAmt = "9013";

    /* 账户单日交易最大金额 */
    public static final String over_MaxDayTxnAmt = "9014";

    /* 账户已过期 */
    public static final String account_over_ValidDate = "9015";

    /* 金额需大于零 */
    public static final String amt_less_zero = "9016";

    /* 同帐户转账可用金额 */
    public static final String recharge_amt = "9017";

    /* 账户可归还的最大余额 */
    public static final String recharge_amt_max = "9018";

    /* 冻结最大金额 */
    public static final String freese_amt_max = "9019";

    /* 已冻结金额不足 */
    public static final String freese_amt_trans = "9020";

    /* 可冻结余额不足 */
    public static final String freese_amt_zero = "9021";

    /* 密码中计算出来的CVV与密账号中携带的CVV不一致 */
    public static final String cvv_not_equal = "9022";

    /* 超过单笔免密额度 */
    public static final String no_pin_Txn_Amt_Error = "9023";

    /* 超过连续错误密码次数 */
    public static final String pin_Err_Times_Error = "9024";

    /* 校验PIN密码时出错 */
    public static final String query_pin_Error = "9025";

    /* 校验PIN密码时出错 */
    public static final String txn_pin_Error = "9026";

    /* 主账户卡不能进行交易 */
    public static final String card_state_system_card_Error = "9027";

    /* 白卡不能进行交易 */
    public static final String card_state_blank_Error = "9028";

    /* 初始化状态卡不能进行交易 */
    public static final String card_state_init_Error = "9029";

    /* 销售状态卡不能进行交易 */
    public static final String card_state_sales_Error = "9030";

    /* 冻结状态卡不能进行交易 */
    public static final String card_state_freeze_Error = "9031";

    /* 挂失状态卡不能进行交易 */
    public static final String card_state_loss_Error = "9032";

    /* 销户状态卡不能进行交易 */
    public static final String card_state_Off_Error = "9033";

    /* 无此卡信息 */
    public static final String no_found_card_Error = "9034";

    /* 未找到原始交易流水 */
    public static final String no_found_source_txn_Error = "9035";

    /* 退货金额大于原消费金额 */
    public static final String refund_amt_error = "9036";

    /* 更新卡流水号失败 */
    public static final String update_sysSeqNo_fail = "9037";

    /* 无此交易信息或交易状态已改变 */
    public static final String no_found_sysSeqNo_Error = "9038";

    /* 更新授权码失败 */
    public static final String update_sysAuthCode_fail = "9039";

    /* 无此额度控制 */
    public static final String no_found_rechLimitInfo = "9040";

    /* 无此额度控制配置信息 */
    public static final String no_found_parameter_Error = "9041";

    /* 超过当日充值上限金额 */
    public static final String max_Day_Rech_Amt_Error = "9042";

    /* 更新当前充值金额失败 */
    public static final String update_Day_Rech_Amt_Error = "9043";

    /* 更新交易状态失败 */
    public static final String update_TxnState_fail = "9044";

    /* 该账户无此授权码 */
    public static final String no_found_source_Auth_Error = "9045";

    /* 该卡已经过期不能进行业务操作！ */
    public static final String card_valid_Error = "9046";

    /* 更新交易重要信息*/
    public static final String update_txn_Auth_Info_fail = "9047";

    /* 超过当天的总充值额度 */
    public static final String used_amount_limit_Error = "9048";

    /* 更新该卡已使用额度失败 */
    public static final String update_used_amount_Error = "9049";

    /* 当前卡切卡类型与商户交易类型无交易权限 */
    public static final String cardtype_merchant_rel_Error = "9050";

    /* 当前卡切卡类型与交易类型无交易权限 */
    public static final String cardtype_txntype_rel_Error = "9051";

    /* 当前无单卡限制 */
    public static final String no_found_singleCardRechLimit = "9052";

    /* 更新单卡额度失败 */
    public static final String update_singleCardRechLimit_Error = "9053";

    /* 超过该卡单日充值金额 */
    public static final String max_Single_Day_Rech_Amt_Error = "9054";

    /* 交易状态处于非法状态无法进行撤单或完成交易！ */
    public static final String cannot_cancel_or_finish_Error = "9055";

    /* 预授权引导的消费类交易也无法预授权请求 */
    public static final String pre_ask_failed_Error = "9056";

    /* 退货的交易类型为非法交易 */
    public static final String refund_failed_Error = "9057";

    /* 转出账号与转入账号不能相同 */
    public static final String outAccNo_inAccNo_same_Error = "9058";

    /* 国家代码不能为空 */
    public static final String input_currencyCode_Error = "9059";

    /* 无此终端信息 */
    public static final String no_found_posinfo_error = "9060";

    /* 计算卡数据的密文长度错误 */
    public static final String endecrypt_input_length_error = "9061";

    /* 密账号CVV格式异常 */
    public static final String cvv_format_error = "9062";

    /* 检验MAC不通过 */
    public static final String macData_error = "9063";

    /* PIN_BLOCK转换异常 */
    public static final String pinblock_error = "9064";

    /* 解密密账号失败 */
    public static final String decrypt_cardNo_error = "9065";

    /* 无此密账号信息 */
    public static final String no_selectCardNo = "9066";

    /* 未知错误 */
    public static final String unknown_error = "9067";

    /* 无此预充值信息 */
    public static final String no_find_txnflush = "9068";

    /* 无此预充值转账流程中的预充值金额 */
    public static final String no_find_txnAccount = "9069";

    /* 无此预充值转账流程中的历史预充值金额 */
    public static final String no_find_txnAccount_his = "9070";

    /* hex格式的字符串转换成byte出错 */
    public static final String hex_StringToByte_error = "9071";

    /* 卡应用状态不正确 */
    public static final String card_application_Error = "9072";

    /* 卡状态已出售 */
    public static final String card_state_has_sold_Error = "9073";

    /* 该卡为非强制销售状态 */
    public static final String card_state_not_force_Error = "9074";

    /* 最大的流水编号要大于原交易流水号 */
    public static final String lastMaxSysSeqNo_than_or_equal_orgSysseqNo_Error = "9075";

    /* 请核对原统一交易流程号的交易类型，不符规则不能进行退货 */
    public static final String txn_state_error = "9076";

    /* 连续错误密码次数 */
    public static final String update_txnpin_errTime_error = "9077";

    /* 请核对卡类型与商户请求交易类型是否匹配 */
    public static final String no_selectCardTypeMerchantRel = "9078";

    /* 请核对卡类型与交易类型是否匹配，不符规则不能进行交易 */
    public static final String no_selectCardTypeTxntypeRel = "9079";

    /* 卡类型信用卡额度控制无此信息 */
    public static final String no_selectCardCreditLimit = "9080";

    /* 更新终端信息失败 */
    public static final String update_PosInfo_Error = "9081";

    /* 获取PINKEY与MACKEY失败 */
    public static final String get_pinKey_macKey_failure = "9082";

    /* 此卡的卡号格式异常 */
    public static final String card_format_error = "9083";

    /* 查不到有效的商户信息或商户号被禁用 */
    public static final String find_MerchantInfo_error = "9084";

    /* 该笔交易已超过撤销时限，无法进行撤销！*/
    public static final String void_time_error = "9085";

    /* 该卡号无法进行此次撤销业务 */
    public static final String void_cardNo_error = "9086";

    /* 该笔交易金额无法进行此次撤销业务 */
    public static final String void_amt_error = "9087";

    /* 交易状态处于非法状态无法进行撤单交易！ */
    public static final String void_state_failed_Error = "9088";

    /* 无此原始交易 */
    public static final String select_void_Error = "9089";

    /* 未撤销状态不可进行此次交易*/
    public static final String has_void_Error = "9090";

    /* 账户间转账业务单笔限制额度 */
    public static final String sing_transfer_amt_limit = "9091";

    /* 账户间转账业务当日累计额度 */
    public static final String sing_transfer_total_amt_limit = "9092";

    /* 未查询到该卡非圈存持有专属项信息 */
    public static final String no_selectCardSectionTxntypeRel = "9093";

    /* 该卡无指定类型业务交易权限 */
    public static final String cardSection_txntype_rel_Error = "9094";

    /* 转账金额错误 */
    public static final String transfer_amt_error = "9095";

    /* 未找到商户手续费信息 */
    public static final String no_selectMerchantTxntypeRateFee = "9096";

    /* 手续费账户费用类别与交易类型设定不符 */
    public static final String selectFeeRateFormatError = "9097";

    /* 未查到证件号与商户关联 */
    public static final String no_selectCardSectionMerRel = "9098";

    /* 使用其他证件号所属的卡进行交易 */
    public static final String cardSection_merchant_rel_Error = "9099";

    /* 此商户当天的笔数限制 */
    public static final String find_txn_max_count_error = "9100";

    /* 交易超过当日限制次数 */
    public static final String txn_custum_max_count = "9101";

    /* 此证件类型未与此交易类型绑定，请核实是否合法交易。 */
    public static final String find_trans_customer_info_error = "9102";

    /* 滞留金卡余额不允许转账 */
    public static final String acc_bal_max_ge_5000 = "9103";

    /* 滞留金银卡余额不允许转账 */
    public static final String acc_bal_max_ge_1000 = "9104";

    /* 滞留金银卡及以上等级账户不允许转账 */
    public static final String trans_flag_0 = "0";

    /* 此卡该免密免签额度信息 */
    public static final String find_trans_limit = "9105";

    /* 超过单笔免密免签额度限制 */
    public static final String trans_limit_not = "9106";

    /* 当日超过笔数限制次数 */
    public static final String trans_limit_same = "9107";

    /* 无此客户证件绑定的姓名信息 */
    public static final String find_customer_name_error = "9108";

    /* 该服务点支付方式没有设置清算日期 */
    public static final String find_settle_date_error = "9109";

    /* 充值以成功退货金额大于原充值的金额 */
    public static final String rechargeBack_amt_error = "9110";

    /* 充值以成功退货金额大于原充值的金额 */
    public static final String rechargeBack_amt_error2 = "9110";

    /* 该卡不存在虚拟卡账户关系 */
    public static final String txnDtlAccVo_is_not_exist = "9111";

    /* 该客户没有关联卡 */
    public static final String no_card_associated = "9112";

    /* 该卡暂无结算卡户信息 */
    public static final String card_handle_not_exist = "9113";

    /* 该结算汇率配置信息不存在 */
    public static final String exch_rate_config_not_exist = "9114";

    /* 不同币种不允许交易 */
    public static final String dif_currCode_not_allow_trans = "9115";

    /* 收款卡不存在 */
    public static final String card_not_exist = "9116";

    /* 转出支付账号和支付类型不合法 */
    public static final String payType_accNo_dismatch = "9117";

    /* 货币代码不合法 */
    public static final String currency_code_error = "9118";

    /* 该卡不存在客户证件信息 */
    public static final String not_customer_ass_info = "9119";

    /* 客户姓名证件信息不一致 */
    public static final String memberName_error = "9120";

    /* 无此客户证件绑定的姓名*/
    public static final String no_memberName = "9121";

    /* 不存在账户余额明细 */
    public static final String ori_bal_dtl_notexist = "9122";

    /* 无服务代码配置 */
    public static final String service_fucntion_code_err = "9123";

    /* 联机交易时，需要网络管理信息码为400或500 */
    public static final String check_netPin_err = "9124";

    /* 检验14域与26域信息 */
    public static final String check_service_input_funcode = "9125";

    /* 根据配置查询交易类型，请检查配置 */
    public static final String find_txn_type_by_param_desc = "9126";

    /* 该卡不能进行此次的交易 */
    public static final String card_state_with_txn_type_error = "9127";

    /* 转调整账户金额错误 */
    public static final String adjust_amt_error = "9128";

    /*原交易不支持此请求*/
    public static final String ori_txn_error = "9129";

    /*信用额度控制错误 */
    public static final String creditLimitCheckError = "9130";

    //=====================账单返回码

    /* 账单无此信息或账单信息已更新 */
    public static final String not_complete = "9449";

    /* 无效的有效期 */
    public static final String no_effectiveDate = "9301";

    /* 无可用额度 */
    public static final String no_available_info = "9302";

    /* 数据库无积分Dtl信息 */
    public static final String no_acc_bal_dtl = "9303";

    /* 未找到账单接入信息 */
    public static final String no_sourceMerchantID = "9304";

    /* 积分未过期 */
    public static final String not_overtime = "9305";

    /* 无需充值补积分 */
    public static final String no_recharge_4_overtime = "9306";

    /* 积分已过期，无法进行此项操作！ */
    public static final String effectiveDate_isOverTime_notAllowOpt = "9307";

    //================使用账单自身的返回码

    /* 更新账单主信息失败 */
    public static final String update_txnprocinfo_error = "9400";

    /* 更新账单流程中间信息失败 */
    public static final String update_txnprocdtl_error = "9401";

    /* 更新充值账单信息失败 */
    public static final String update_billinfodtl_error = "9402";

    /* 未找到账单主信息 */
    public static final String no_select_txnprocinfo = "9403";

    /* 未找到账单流程中间信息 */
    public static final String no_select_txnprocdtl = "9404";

    /* 未找到账单信息 */
    public static final String no_select_billinfodtl = "9405";

    /* 要求的账单数量与实际不一致，请退货 */
    public static final String no_select_billdtl_list = "9406";

    /* 要求的账单数量与实际不一致，请退货 */
    public static final String no_select_billdtl_list_count = "9407";

    /* 更新系统流水命名失败 */
    public static final String update_sysparamter_error = "9408";

    /* 从HSM机器上生成MACDATA失败*/
    public static final String gen_macdata_error = "49";

    /* MACDATA转换异常 */
    public static final String macdata_conv_error = "50";

    //---------------------------返回码End----------------------------------------------------

    //-------轮讯检验，免密额度试算返回码------------------------------------------------------------

    /* 检验通过 */
    public static final String check_txn_check_pass = "9500";

    /* 该代扣书协议编号不存在 */
    public static final String no_selectPayAgreementInfo = "9501";

    /* 该卡号并未与关联卡号绑定 */
    public static final String check_cardno_is_relcardno = "9502";

    /* 超过当日兑换上限金额 */
    public static final String max_Day_Exchange_Amt_Error = "9504";

    //-------轮讯检验返回码------------------------------------------------------------

    //-------账户余额明细属性------------------------------------------------------------
    public static final String acc_Bal_Dtl_isValid = "0";

    /**
     * Marks a balance detail as not valid, the opposite of acc_Bal_Dtl_isValid.
     * CARD_ASSOSIATION_STATE uses the same polarity.
     */
    public static final String acc_Bal_Dtl_isNotValid = "1";
    /**
     * Year counts are stored as strings, so they must be parsed before date arithmetic;
     * Integer.parseInt gives 3 here and 1 for the extension on the next line.
     */
    public static final String default_years_4_effective_date = "3";//默认3年内有效
    public static final String default_years_4_extend_effective_date = "1";//扩展有效期默认1年有效
    /**
     * An eight-digit year-month-day string, the same width as newSysOnDate. Plain string
     * comparison therefore places it after any other date in that form, which lets it act as an
     * unlimited expiry.
     */
    public static final String unreachableDate = "99991231";//有效期不限制默认至9999-12-31

    //-------暂存信息属性------------------------------------------------------------

    public class FundsAccUseType {
        /**
         * The enclosing class is declared without static, yet this member is still read as
         * AppCode.FundsAccUseType.FUNDS_BANK with no instance, because it is a static compile-time
         * constant.
         */
        public static final String FUNDS_BANK = "01";//银行资金账户
    }
    //-------暂存信息属性------------------------------------------------------------

    //-------------------------------账户间转账相关------------------------------------------------------------
    public final static String payAccountType_paxAcct = "paxAc";

    //-------------------------------账户间转账相关------------------------------------------------------------

    //-------------------------------未知------------------------------------------------------------
    //维护卡账户关联配置 可维护的卡户对最大数量
    public final static Integer card_handle_number = 5;

    //卡号位数
    @Deprecated
    public final static Integer card_digit_number = 19;

    //默认商户编码
    public final static String default_merchantID = "99999999";

    //默认支付账户类型
    public final static String default_payAccType = "SLTCD";

    //默认交易币种代码
    public final static String default_curr_code = "CNY";
    //汇率位数
    public final static Integer rate_decimal_digit_number = 4;

    //默认发起方编码 不可更改
    public final static String default_source_merchantID = "999999000020000";

    //默认交易类型属性
    public final static String TXN_TYPE = "TXN_TYPE";
    /**
     * Value paired with the TXN_TYPE key above. As a String it is matched by equals on the text
     * "-1", not as a number.
     */
    public final static String TXN_TYPE_CHANNEL = "-1";

    //默认的替代使用商户代码 不可调用，仅作为体现排除规则识别
    public final static String default_available_merchantGroupNos = "000";
    //默认的替代使用交易编码 不可调用，仅作为体现排除规则识别
    public final static String default_available_txnTypeCodes = "00000";

    // 默认修改用户ID
    public static final Long DEFULT_MODIFY_UID = 1L;

    // 默认卡业务类型
    public static final String DEFULT_CARD_BUSI_TYPE = "00";

    //---------------------------密账户用户相关Begin----------------------------------------------------
    public class OuterOrgSrc {
        /**
         * Four characters wide, like the all-zero outer organisation source near the top of the
         * class.
         */
        public static final String ORG_BOS = "0001";
    }

    /**
     * Prefix joined in front of an account value; for example, "PAY-" plus "6200" gives
     * "PAY-6200". Recovering the value means dropping the first four characters.
     */
    public static final String PAY_APPEND_FORNT = "PAY-"; //作为收付款方法密账号或密账号的拼接字符串（收付款方法的一种表达规则）

    /* 默认终端号 */
    public static final String DEFAULT_POST_ID = "00000000";

    /* 默认报文类型 */
    public static final String DEFAULT_MESSAGE_TYPE = "0200";

    /* 默认服务点输入方式码 */
    public static final String DEFAULT_SERVICE_POINT_INPUT_FUNCTION_CODE = "012";

    /* 默认服务点条件码 */
    public static final String DEFAULT_SERVICE_POINT_CONDITION_CODE = "59";


    //---------------------------密账户用户相关End----------------------------------------------------

    public class BusiCreditLimitType {
        /**
         * Credit-limit kinds "BCT001" and "BCT003"; no "BCT002" is defined in this group.
         */
        public static final String CARD_TXN = "BCT001";//持卡人使用信用卡额度
        public static final String MERCHANT_TXN = "BCT003";//商户使用汇总额度
    }

    public class billType {
        /**
         * Bill kinds are the single digits "0" and "1", the same literals used by many other
         * flags, so only the class name fixes the meaning.
         */
        public static final String MARKET_BILL_TYPE = "0";
        public static final String CUSTOMER_BILL_TYPE = "1";
    }

    public class fundsType {
        /**
         * Funds types "04" and "05" are the only members of this group.
         */
        public static final String AFTER_BIND_TXN = "04";//银行到充值卡户转账
        public static final String TOTAL_ACCOUNT_TXN = "05";//主卡转到滞留金账户
    }

    /**
     * Status codes of the bill service. Two-character values cover success, reversal and unknown,
     * followed by letter codes Z1 to Z35 whose width grows from two to three characters at Z10, so
     * these codes cannot be read as a fixed width.
     */
    public class BillRepCode {
        //===================新增充值前检验比对状态码
        public static final String SUCCESS = "00";//请求成功
        /**
         * Reversal status "05" is distinct from SUCCESS ("00"), so a test against SUCCESS alone
         * counts a reversed transaction as not successful.
         */
        public static final String flush = "05";//交易已冲正
        public static final String unknowError = "99";//未知错误
        /**
         * Both this and unknowError are described as unknown errors but have different values,
         * "N5" and "99", so a check for an unknown error has to compare against both.
         */
        public static final String N5 = "N5";//未知错误
        //===================错误码============================
        public static final String insertFaild = "Z1";//插入表失败
        public static final String updateFaild = "Z2";//更新表失败
        public static final String selectFaild = "Z3";//查询表失败
        public static final String noCardDtl = "Z4";//无此关联卡
        public static final String noSelectTxnCrossRel = "Z5";//无此交叉绑定关联关系
        public static final String refundFileProcFaild = "Z6";//退货处理失败
        public static final String checkFileProcFaild = "Z7";//请求文件处理失败
        public static final String checkFileMore = "Z8";//对账文件存在多条信息
        public static final String sendMessError = "Z9";//发送异常
        /**
         * From here the codes have two digits after Z, so string sorting puts "Z10" before "Z2".
         */
        public static final String respObjecisNull = "Z10";//返回对象为空
        public static final String sysSeqNoIsNotAllow = "Z11";//SysSeqNo不可为空
        public static final String txnStateNotAllowCross = "Z12";//当前交易状态不能进行交叉绑定
        public static final String totalAmtisError = "Z13";//交易总金额与分笔补差金额有误
        public static final String noSelectTxnSourceOrTxnStateError = "Z14";//无此绑定关系或绑定关系已修改
        public static final String noMoreTwoPayType = "Z15";//交叉绑定必须使用两个收付款方法
        public static final String noMoreOneCustomId = "Z16";//交叉绑定必须使用至少一套客户信息证件信息
        public static final String MER_CLIENT_ASSOCIATE_NOT = "Z17";//商户端编号不存在
        public static final String noSelectCustomInfo = "Z18";//未查询到该卡户关联的客户信息
        public static final String subTxnTypeIsChange = "Z19";//卡户补差信息与初始申请时的交易类型不符
        public static final String changeAmtError = "Z20";//申请补差的金额与原交易金额不符
        public static final String txnHisIsnotAllowChange = "Z21";//客户证件信息变更不可针对历史交易
        public static final String notAllowWithTxnTypeA = "Z22";//非此交易类型不能请求补差
        public static final String txnChangeWithSubTxnStateError = "Z23";//该业务流程的类型接口不符，请核实
        public static final String txnAmtIsAllHaveValues = "Z24";//分笔补差与固定补差不可共存
        public static final String txnAmtError = "Z25";//交易金额错误
        public static final String rechargeFaildRefundSuccess = "Z26";//充值失败退货成功
        public static final String rechargeFaildRefundFaild = "Z27";//充值失败退货也失败
        public static final String payNotWithType = "Z28";//与转出收付款方法不符
        public static final String posInfoIsNull = "Z29";//当前请求POS信息不符
        public static final String payDtlReqSeqNoIsError = "Z30";//原交易清算流水号与支付详细交易流程号不符
        public static final String BindIdIsError = "Z31";//关联卡户绑定ID不可为空
        public static final String CardNoIsError = "Z32";//关联卡户与原交易请求信息中卡号不符
        public static final String currencyCodeError = "Z33";//关联卡户与原交易请求信息中币种不符
        public static final String cardNoMoreThanOne = "Z34";//一套收付款方法上面，有两套卡片信息关联
        public static final String orgIdError = "Z35";//原流程的机构ID与现在的交易机构不一致
    }

    /**
     * Bill states. CREATE ("09") is where a new flow starts, yet it has the highest value, so the
     * order of the values does not follow the life cycle.
     */
    public class BillTxnState {
        public static final String SUCCESS = "00";//交易成功---成功
        public static final String PROCESSING = "01";//交易处理中
        public static final String FAILD = "02";//交易失败
        public static final String BILLORGFAILD = "03";//交易机构失败
        public static final String CREATE = "09";//流程刚创建
    }

    public class cardRelFlag {
        /**
         * Per the comments on these two lines, the higher value "01" marks a child or secondary
         * card drawing on the main card, and "00" the reverse.
         */
        public static final String REL_FLAG_POSITIVE = "01";//关联标识  正为标识 子卡or内部从卡使用主卡转账
        public static final String REL_FLAG_NEGATIVE = "00";//关联标识  负为标识 主卡or内部主卡使用从卡转账

    }

    //---------------------------账单（精简版）-----S---------------------------------------------

    public class billInfo {
        /**
         * The default bill number kind "0" equals BillNoType.ACCOUNT_NO.
         */
        public static final String BILL_NO_TYPE = "0";//默认的账单号类型
        /**
         * Fifteen characters, the same width as the organisation identifiers in DefaultReqOrgInfo.
         */
        public static final String MERCHANT_ID = "888880222220001";//账单机构合作商户
        /**
         * Same value as BillTxnType.QueryBillInfoReq, the bill query request code.
         */
        public static final String TXN_TYPE = "A0000";//账单接口服务码
        public static final String SORT_TXN_NO = "1";//分笔流程号---一笔单
        public static final String PAY_FLAG = "0";//是否是缴费账单默认是0-正常 1--缴费
        /**
         * Success here is "00", the same as BillRepCode.SUCCESS and BillTxnState.SUCCESS.
         */
        public static final String SUCCESS = "00";//交易成功标识
    }

    public class billRemindFlag {
        public static final String REMIND_NO = "0";//不需通知
        public static final String REMIND_YES = "1";//需要联机通知
    }

    public class BillTxnType {
        /**
         * Each request code ends in an even digit, and its response is the request plus one in the
         * last digit; for example, A0000 is answered by A0001 and A0900 by A0901.
         */
        public static final String QueryBillInfoReq = "A0000";//查询账单信息请求接口
        public static final String QueryBillInfoRes = "A0001";//查询账单信息响应接口
        public static final String BillCrossReq = "A0010";//账单卡户交叉绑定请求接口
        public static final String BillCrossRes = "A0011";//账单卡户交叉绑定响应接口
        public static final String BillRechargeReq = "A0150";//账单充值请求接口
        public static final String BillRechargeRes = "A0151";//账单充值响应接口
        public static final String BillSignOnReq = "A0900";//账单签到请求接口
        public static final String BillSignOnRes = "A0901";//账单签到响应接口

        /**
         * The file and query codes from here on have no response partners in this group.
         */
        public static final String BillCheckFile = "A1922";//自主对账文件请求接口
        public static final String BillRefundFile = "A1060";//自主退货请求请求接口
        public static final String BillTxnDtlQuery = "Q0001";//交易不确定联机对单查询
    }

    /**
     * Requests start with "A" and responses with "B". For business codes, the five digits after
     * the letter match the inbound request code at the top; for example, A20010 and B20010 go with
     * 20010 for consume.
     */
    public class SubTxnType {
        //管理类
        public static final String CROSS = "BS0003";//交叉绑定由内部管控
        /**
         * Management codes use the "BS" prefix with four digits instead of the A/B pairing.
         */
        public static final String CROSS_REFUND = "BS0004";//交叉绑定退货由内部管控

        //业务类
        public static final String PAY_REQ = "A20010";//消费请求
        public static final String PAY = "B20010";//消费响应

        public static final String PRE_RECHARGE_REQ = "A20130";//预充值请求
        /**
         * The digits 20130 match in_8583_recharge_deposit_request_code at the top.
         */
        public static final String PRE_RECHARGE = "B20130";//预充值响应

        public static final String PRE_CONSUM_REQ = "A20110";//预消费请求
        public static final String PRE_CUSM = "B20110";//预消费响应

       /**
        * The digits 20140 match the inbound exchange-out request, and the 20150 pair below matches
        * the exchange-in request.
        */
       public static final String TRANSFER_CASHS_REQ = "A20140";//现金换积分请求
       public static final String TRANSFER_CASHS = "B20140";//现金换积分响应


       public static final String TRANSFER_MIX_REQ = "A20150";//积分换现金请求
       public static final String TRANSFER_MIX = "B20150";//积分换现金响应

        public static final String REFUND_REQ = "A20020";//退货请求
        public static final String REFUND = "B20020";//退货响应

        public static final String RECHARGE_REQ = "A20030";//充值请求
        public static final String RECHARGE = "B20030";//充值响应


        public static final String TRANSFER_REQ = "A20040";//卡账户转账请求
        public static final String TRANSFER = "B20040";//卡账户转账响应

        /**
         * The digits 20060 match the inbound recharge-back request code.
         */
        public static final String RECHARGE_BACK_REQ = "A20060";//充值冲正请求
        public static final String RECHARGE_BACK = "B20060";//充值冲正响应

        public static final String CUSM_CANCEL_REQ = "A20080";//消费撤销请求
        public static final String CUSM_CANCEL = "B20080";//消费撤销响应

        public static final String CHANGE_REQ = "A20090";//交易补差请求
        public static final String CHANGE = "B20090";//交易补差响应

        /**
         * The digits 20100 match the inbound expired-points request, which has no response
         * constant of its own at the top.
         */
        public static final String POINT_OVERTIME_REQ = "A20100";//积分过期请求
        public static final String POINT_OVERTIME = "B20100";//积分过期响应

        //银联
        public static final String UNION_PAY_REQ = "A50010";//银联充值请求
        public static final String UNION_PAY = "B50010";//银联充值响应

        public static final String UNION_PAY_REFUND_REQ = "A50020";//银联退货请求
        public static final String UNION_PAY_REFUND = "B50020";//银联退货响应
    }

    //第三方接口交易类型
    public class TpiTxnType {
        /**
         * Third-party types put "T" before the same five digits as the inbound codes; for example,
         * T20019 goes with the consume check code 20019. COMMON uses 20000, and BILL breaks the
         * pattern with a "B" code.
         */
        public static final String COMMON = "T20000";//通用
        public static final String CONSUME = "T20010";//消费
        public static final String PRE_CONSUME = "T20110";//预消费
        /**
         * EXCHANGE uses 20150, the digits of the exchange-in code and of SubTxnType.TRANSFER_MIX.
         */
        public static final String EXCHANGE = "T20150";//积分换现金
        public static final String CONSUME_CHECK = "T20019";//消费检查
        public static final String REFUND = "T20020";//退货
        public static final String RECHARGE = "T20030";//充值
        public static final String TRANSFER = "T20040";//转账
        public static final String RECHARGE_BACK = "T20060";//充值冲正
        public static final String VOID = "T20080";//消费撤销
        public static final String CHANGE = "T20090";//交易补差
        public static final String BILL = "B00001";//账单
        public static final String UNION_PAY_RECHARGE = "T50010";//银联充值
    }

    public class BillPayMentState {//支付状态
        /**
         * Payment states run from "00" unpaid through over, part and full payment. The order of
         * the values does not rank amounts, since overpaid comes before partly paid.
         */
        public static final String PAYNOT = "00";//未支付
        public static final String PAYMORE = "01";//超额支付
        public static final String PAYPART = "02";//部分支付
        public static final String PAYALL = "03";//全部支付
    }

    public class SubTxnState {
        //初始请求
        public static final String APPLY = "1";    //申请业务
        public static final String PROCESS = "2";    //处理中
        public static final String COMF_SUCCESS = "3";    //经处理成功
        public static final String COMF_FAILD = "4";    //经处理失败
        public static final String FLUSH = "5";    //冲正成功
    }

    // 默认的请求机构信息
    public class DefaultReqOrgInfo {
        /**
         * Each organisation identifier here has fifteen characters. The three defaults made of
         * nines and zeros differ only in their sixth character, "8", "7" or "9".
         */
        public final static String DEFAULT_TXN_ORG_ID = "999998000000000"; //后台批量代扣默认交易机构
        public final static String TXN_ORG_ID_8 = "999997000000000"; //8583默认交易机构
        public final static String DEFAULT_REQ_ORG_ID = "999999000000000"; //后台批量代扣默认请求机构
        /**
         * Eight zeros, the same default terminal value as DEFAULT_POST_ID and MessageInfo.posId.
         */
        public final static String DEFAULT_REQ_POS_ID = "00000000"; //后台默认请求终端号

        public final static String FFT_REQ_ORG_ID = "888880600000009"; //FFT账单请求机构标识
        public final static String FFT_DEST_ORG_ID = "888888888888888"; //FFT账单目标机构标识
        public final static String UNION_PAY_ORG_ID = "888880222220018"; //银联充值请求机构
    }

    // 核对标识
    public class checkType {
        /**
         * Check markers are free-form strings of different lengths. NoMakeFile ends with MakeFile,
         * so an endsWith or contains test for "MakeFile" also matches the no-file marker, whereas
         * equals keeps the two apart.
         */
        public final static String SylCheckType = "SYT001"; //代缴费核对标识
        public final static String UnionCheckType = "UNION001"; //互联银联标识
        public final static String CheckCenter = "CHECKCENTER"; //账单中心标识
        public final static String NoFileType = "NoMakeFile"; //不生成文件
        public final static String MakeFile = "MakeFile"; //生成文件

        /*==============以下是BOS的业务标识===============*/
        public final static String BOS_SIGN_PAY = "BOS001";
        public final static String BOS_DIRECT_TXN = "BOS002"; //BOS直接止付标识
    }

    //结果状态
    public class checkState {
        /**
         * Success is "0" here, but "00" in TxnCheckFlag and "1" in DepositTransferState, so each
         * result field has to be checked against its own class.
         */
        public final static String SUCC = "0";
        public final static String FAIL = "1";
    }

    public class downFileType {
        public final static String FTP_AUTO = "0"; //FTP自动拉取文件
        public final static String MOTO = "1"; //MOTO 人为拉取文件
        public final static String INTERFACE_AUTO = "2"; //接口自动生成对账文件
    }

    //---------------------------账单（精简版）-----E---------------------------------------------

    //---------------------------ChannelType Begin-----S---------------------------------------------

    //请求渠道号
    public class Channel {
        //支付网关系统
        public static final String PAYGETE = "PAYGATE";
        /**
         * Channel names are upper-case tokens. SUPDATA_ONLINE's value is SUPDATA with ONLINE
         * appended, so startsWith("SUPDATA") matches both channels.
         */
        public static final String FFTDATA = "FFTDATA";
        public static final String SANDATA = "SANDATA";
        public static final String SUPDATA = "SUPDATA";

        public static final String SUPDATA_ONLINE = "SUPDATAONLINE";
        public static final String WEBSERVICE = "WEBSERVICE";
    }

    //账单结算补充状态
    public class PayMentType {
        /**
         * The values "01" and "02" are the same as FundType.PAY and FundType.NOMAL but carry
         * settlement meanings here.
         */
        public static final String PAY_MENT_BANK = "01";//银行转账
        public static final String PAY_MENT_DEFAULT = "02";//默认的结算方法
    }

    //---------------------------ChannelType End-----E---------------------------------------------

    //---------------------------核对相关状态标识码 Begin-----S---------------------------------------------
    //核对状态标识码
    public class TxnCheckFlag {
        /**
         * Success is "00", and "01" is not defined in this group. Per their comments, the FAILD_
         * values from "10" upward describe follow-up steps still under way, or one completed
         * refund, rather than plain failures.
         */
        public final static String SUCCESS = "00";//核对成功
        public final static String NOMAL = "02";//未核对
        public final static String BUSI_FAILD = "03";//业务核对失败
        public final static String CHECK_FILE_GENERATED = "04";//文件已经生成
        public final static String CHECK_FILE_SG = "99";

        public final static String FAILD_10 = "10";//其他银行账户退货交易已发起，等待退货结果。
        public final static String FAILD_11 = "11";//消费分笔补差等待补差结果
        public final static String FAILD_12 = "12";//交易已发起冲正，冲正成功后退货。
        public final static String FAILD_13 = "13";//其他银行账户退货交易已成功。
    }

    //补差状态标识码
    public class TxnChangeFlag {
        /**
         * Single-digit change flags. TxnCheckFlag uses the same NOMAL name with a two-character
         * value, "02".
         */
        public final static String SUCCESS = "0";//成功
        public final static String FAILD = "1";//失败
        public final static String NOMAL = "2";//未处理
    }

    //资金流交易类型表征
    public class FundType {
        /**
         * Here NOMAL carries the query meaning, whereas in TxnCheckFlag and TxnChangeFlag the same
         * name means not yet checked or not yet handled.
         */
        public static final String RECEIVE = "00";//收款项
        public static final String PAY = "01";//付款项
        public static final String NOMAL = "02";//查询项
    }
    //---------------------------核对相关状态标识码 End-----E---------------------------------------------

    //---------------------------账单（精简版）-----S---------------------------------------------

    //账单号类型
    public class BillNoType {
        /**
         * Bill number kinds jump from "1" to "9", with no values in between.
         */
        public static final String ACCOUNT_NO = "0";//账号
        public static final String TERM_NO = "1";//会话号
        public static final String BILL_BAR_NO = "9";//账单条形码号
    }

    //---------------------------账单（精简版）-----E---------------------------------------------

    public class DFYX_CONFIG_DEFAULT {
        /**
         * A fifteen-character organisation identifier, like those in DefaultReqOrgInfo.
         */
        public static final String BILL_ORG_ID = "888880003502900"; //电费机构标识
        /**
         * Five values count as success for this configuration, including "94" and "95". Since "94"
         * is also OnlineRepCodeSup.system_error, a reply must be read against this table, not the
         * online one.
         */
        public static final String SUCCESS_00 = "00";
        public static final String SUCCESS_10 = "10";
        public static final String SUCCESS_85 = "85";
        public static final String SUCCESS_94 = "94";
        public static final String SUCCESS_95 = "95";
    }

    // 卡关联信息
    public class CARD_ASSOSIATION_STATE {
        /**
         * Same polarity as the balance-detail flags: "0" is valid and "1" is not.
         */
        public static final String VALID = "0"; //有效的标识
        public static final String INVALID = "1"; //无效的标识
    }

    // 卡关联信息 使用方式
    public class CARD_ASSOSIATION_USE_TYPE {
        public static final String CARD_ACCNO_REL = "0"; //卡户关联
        public static final String CARD_NO_REL = "1"; //卡密账号关联
    }

    //-------------------------------卡户关联信息------------------------------------------------------------

    //-------------------------------跨行分文件处理------------------------------------------------------------
    public class DownloadFileState {
        /**
         * File states run from FT000 to FT003, and DownloadFileType continues the same prefix with
         * FT004, so a value of that form may be either a state or a type.
         */
        public static final String FILE_STATE_DOWNLOADING = "FT000"; //下载中（文件未生成）
        public static final String FILE_STATE_DOWNLOADED = "FT001"; //已下载（文件已生成）
        public static final String FILE_STATE_HANDLING = "FT002"; //处理中
        public static final String FILE_STATE_HANDLED = "FT003"; //已处理（处理成功）
    }

    public class DownloadFileType {
        public static final String FILE_TYPE_BOS_DIRECT_TXN_REFUND = "FT004"; //BOS止付文件类型
    }

    //-------------------------------跨行分文件处理------------------------------------------------------------

    public class DownloadFileDtlState {
        /**
         * Detail states use the FDS prefix with three digits, so they cannot collide with the FT
         * file states above.
         */
        public static final String FILE_DTL_STATE_UNHANDLED = "FDS001"; //未处理
        public static final String FILE_DTL_STATE_HANDLED = "FDS002"; //已处理
    }

    //-------------------------------FTP提供者-------------------------------------------------------------
    public class FTPProvider {
        /**
         * Three provider keys follow the PVD-plus-two-digits form, while the backup key is a plain
         * word and the last key contains a dot.
         */
        public static final String PROVIDER_BACKUP = "BACKUP";
        public static final String PROVIDER_FFT = "PVD01";
        public static final String PROVIDER_SLT = "PVD02";
        public static final String PROVIDER_SYT = "PVD03";
        public static final String PROVIDER_BOS_DIRECT_TXN = "BOS.directTxn";
    }
    //-------------------------------FTP提供者-------------------------------------------------------------

    //-------------------------------Bank转账相关Begin-----S--------------------------------------
    public class SPInputCode {
        /**
         * Input codes are three characters. SR_N equals DEFAULT_SERVICE_POINT_INPUT_FUNCTION_CODE
         * ("012"), while servicePointInputFunctionCode near the top is the one-character "2".
         */
        public static final String SR_Y = "011"; //标准-有卡
        public static final String SR_N = "012"; //标准-无卡
        public static final String POS_Y = "021"; //POS-有卡
        public static final String POS_N = "022"; //POS-无卡
    }

    /**
     * Per the comments, mode "2" is mode "0" without fees or rates, and "1" is two-sided clearing.
     */
    public class SettlementType {
        public static final String OFFSET_BALANCE = "0"; //回冲差额
        public static final String BIDIRECTIONAL_BALANCE = "1"; //双边清算
        public static final String OFFSET_BALANCE_NO_FEE = "2"; //回冲差额无费用汇率
    }
    //-------------------------------Bank转账相关 End---E-------------------------------------------

    //-------------------------------银行存款冻结相关Begin-----S--------------------------------------
    public class DepositTransferState {
        /**
         * "1" means success here, while checkState.SUCC is "0", so the same digit carries opposite
         * meanings in the two groups.
         */
        public static final String WAITING = "0";
        public static final String SUCCESS = "1";
        public static final String FAILURE = "2";
    }
    //-------------------------------银行存款冻结相关 End---E-------------------------------------------

    public class merchantCheckType {
        /**
         * Only the two values "0" and "1" exist in this group.
         */
        public static final String OURCHECK = "0";
        public static final String OTHERCHECK = "1";
    }
}
