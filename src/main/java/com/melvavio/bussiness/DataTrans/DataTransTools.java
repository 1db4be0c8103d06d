/*
 * Turns a hex string into bytes by handing it unchanged to ByteUtil.getBinaryByteFromString.
 */
package com.melvavio.bussiness.DataTrans;

import com.melvavio.common.tools.ByteUtil;

/**
 * 数据转换工具
 */
public class DataTransTools {

	/**
	 * 十六进制字符串转 byte[]，如 "0AFF" 得到 {0x0A, 0xFF}
	 */
	public static byte[] hexStringToByte(String hex) throws Exception {
		return ByteUtil.getBinaryByteFromString(hex);
	}
}
