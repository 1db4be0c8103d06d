/*
 * Loads ftp-config.properties through the context class loader once, when the class is first used,
 * and serves FTP connection values and direct-transaction paths from it. Every getter reads the
 * one shared Properties, and a missing key ends in NullPointerException from the trim or getBytes
 * call.
 */
package com.melvavio.common.tools.ftp;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.MessageFormat;
import java.util.Properties;

public class GetConfig {


	private static Properties pops = new Properties();
	
	static {
		try {
			pops.load(Thread.currentThread().getContextClassLoader().getResourceAsStream("ftp-config.properties"));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public static String getPropertyValue(String key)throws UnsupportedEncodingException{
		// Properties.load reads the stream as ISO-8859-1, so the raw bytes are re-decoded as UTF-8
		// to recover UTF-8 text written in the file.
		return new String(pops.getProperty(key).getBytes("ISO8859-1"), "UTF-8");
	}
	
    /** 获取BOS对账文件上传的路径 */
    public static String getBOSCheckFtpPath() {
        return pops.getProperty("DirectTxn.check.ftp.upload.directory.BOS").trim();
    }
    
    /** 所有直连类业务商户号 */
    public static String[] directTxnMerIds() {
        // Entries are split on commas without trimming each one, so "a, b" yields " b".
        return pops.getProperty("DirectTxn.merchant.ids").trim().split(",");
    }
    
    /** 获取退款返回文件上传路径 */
    public static String directTxnRefundUploadPath(String merId) {
        return pops.getProperty("DirectTxn.refund.ftp.upload.directory." + merId).trim();
    }
    
    /** 获取退款返回文件备份路径 */
    public static String directTxnRefundBackupPath(String merId) {
        return pops.getProperty("DirectTxn.refund.ftp.backup.directory." + merId).trim();
    }
    
    /** 获取退款返回文件本地路径 */
    public static String directTxnRefundLocalPath(String merId) {
        // The configured pattern takes the merchant ID as {0}: a pattern "local/{0}/refund" with
        // merId "M1" gives "local/M1/refund".
        return MessageFormat.format(pops.getProperty("DirectTxn.refund.local.directory").trim(), merId);
    }
}
