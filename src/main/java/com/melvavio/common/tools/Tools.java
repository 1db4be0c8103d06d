/*
 * Static helpers: current or given time as text, hex to and from bytes through ByteUtil and
 * MD5Tools, and card number masking.
 */
package com.melvavio.common.tools;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.lang.StringUtils;

/**
 * 日期格式化、十六进制转换与卡号屏蔽
 */
public class Tools {

	/**
	 * 当前时间：0 为 yyyyMMdd，99 为 yyyyMMddHHmmss
	 */
	public static String formatDate(int type) {
		switch (type) {
		case 0:
			// A new SimpleDateFormat is made on every call because instances are not thread-safe
			// and these methods are static.
			return new SimpleDateFormat("yyyyMMdd").format(new Date());
		case 99:
			return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
		default:
			throw new IllegalArgumentException("unknown date format type: " + type);
		}
	}

	/**
	 * 毫秒时间转 yyyyMMddHHmmss
	 */
	public static String formatDate14(long time) {
		return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(time));
	}

	public static byte[] hex2Byte(String hex) throws Exception {
		return ByteUtil.getBinaryByteFromString(hex);
	}

	public static String byte2Hex(byte[] bytes) {
		return MD5Tools.byte2hex(bytes);
	}

	/**
	 * 卡号屏蔽：保留前6位与后4位，如 6222021234567890123 得到 622202*********0123；不足11位的原样返回
	 */
	public static String maskCardNo(String cardNo) {
		// StringUtils.length returns 0 for null, so null comes back as null instead of throwing.
		if (StringUtils.length(cardNo) < 11) {
			return cardNo;
		}
		// An 11-character input keeps 6 and 4 characters around a single star: "12345678901" gives
		// "123456*8901".
		return cardNo.substring(0, 6) + StringUtils.repeat("*", cardNo.length() - 10) + cardNo.substring(cardNo.length() - 4);
	}
}
