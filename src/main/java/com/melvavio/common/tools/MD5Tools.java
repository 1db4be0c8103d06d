/*
 * Hashes a string with MD5 and renders the 16-byte digest as 32 uppercase hex characters through
 * byte2hex.
 */
package com.melvavio.common.tools;

import java.security.MessageDigest;

/**
 * MD5摘要工具类
 * 
 * 
 */
public class MD5Tools {
	/**
	 * 对字符串进行md5摘要
	 * 
	 * @param pass
	 * @return
	 * @throws Exception
	 */
	public static String passMD5(String pass) throws Exception {
		MessageDigest md = MessageDigest.getInstance("MD5");
		// getBytes uses the platform default charset, so non-ASCII input may produce different
		// digests in different environments.
		md.update(pass.getBytes());
		return byte2hex(md.digest());
	}

	public static String byte2hex(byte[] b) {

		String hs = "";
		String stmp = "";

		for (int n = 0; n < b.length; n++) {
			// Masking with 0xFF maps a negative byte to 128..255; values below 16 get a leading
			// zero so each byte gives two characters.
			stmp = (Integer.toHexString(b[n] & 0XFF));

			if (stmp.length() == 1) {
				hs = hs + "0" + stmp;

			} else {

				hs = hs + stmp;

			}

			if (n < b.length - 1) {
				hs = hs + "";
			}
		}
		return hs.toUpperCase();
	}

	public static void main(String[] args) throws Exception {
	}
}
