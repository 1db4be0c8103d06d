/*
 * Groups the string codes the message service uses: interface type names, mail and SMS category
 * codes, MO/MT direction, success flags, priority levels, save flags and reply codes. Each group
 * is a nested class of constants. Only SmsType holds state, in one shared static map.
 */
package com.melvavio.bussiness.msservice.entity;

import java.util.HashMap;
import java.util.Map;

public class MessageCode {
	/*
	 * 短信类型为前台短信发送列表选择提供对应关系，注意后台发送具体类型
	 */
	public static class SmsType{
		/**
		 * Static and shared by all callers. getSmsType returns this same mutable instance, so a
		 * change one caller makes is seen by everyone.
		 */
		private static Map<String, String> map = new HashMap<String, String>();
		public static String mail = "00";
        public static String sms = "01";
        /**
         * Maps each messageType name to its category: the two SEND_EMAIL names give mail ("00")
         * and the four SEND_SMS names give sms ("01"). The puts overwrite the same keys on each
         * call, so the map holds these six entries plus any a caller added.
         */
        public static Map<String, String> getSmsType(){
        	map.put("SEND_EMAIL", mail);
        	map.put("SEND_EMAIL_SLT", mail);
        	map.put("SEND_SMS", sms);
        	map.put("SEND_SMS_SLT", sms);
        	map.put("SEND_SMS_XW_MT", sms);
        	map.put("SEND_SMS_XW_MO", sms);
        	return map;
        }
	}
	/*
	 * 接口调用时候接口类型
	 */
	 public class messageType {
		 public static final String SEND_EMAIL = "SEND_EMAIL";//普通邮件发送
	     public static final String SEND_EMAIL_SLT = "SEND_EMAIL_SLT";
	     public static final String SEND_SMS = "SEND_SMS";//普通短信发送
	     public static final String SEND_SMS_SLT = "SEND_SMS_SLT";
	     public static final String SEND_SMS_XW_MT = "SEND_SMS_XW_MT";//短信下发
	     public static final String SEND_SMS_XW_MO = "SEND_SMS_XW_MO";//短信上行接收
	}
	 
	 /*
	 * 短信是上行下行
	 */
	public class momtType {
		public static final String MO = "0";
        public static final String MT = "1";
	}
	 
	/*
	 * 是否成功标记 00成功 01失败
	 */
	 public class messageIfSuccess {
		 /**
		  * These are the same "00"/"01" strings as SmsType mail and sms, so a bare value does not
		  * show which group it came from.
		  */
		 public static final String SUCCESS = "00";
	     public static final String NOSUCCESS = "01";
	 }
	 
	 /*
	  *短信优先级判断 
	  *标记 1优先级high 2优先级normal 
	  */
	 public class messageSafeLevel {
		 public static final String LEVEL_FIRST = "1";
		 public static final String LEVEL_SECOND = "2"; 
	 }
	 /*
	  *是否保存 
	  *标记 1是 0否 
	  */
	 public class messageSaveFlag {
		 public static final String NO_SAVE = "0";
		 public static final String SAVE = "1"; 
	 }
	 
	 /**
	  * Values for Message.repCode. Its SUCCESS is "0000", which differs from
	  * messageIfSuccess.SUCCESS "00", so the two groups are not interchangeable.
	  */
	 public class messageRepCode {
		 public static final String PARM_ERROR = "0001"; 
		 public static final String MOD_PARM_ERROR = "0002";
		 public static final String OTHER_ERROR = "9999";
		 public static final String SUCCESS = "0000";
		 
	 }
		 
}
