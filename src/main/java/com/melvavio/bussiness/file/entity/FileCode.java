/*
 * Groups the string codes for file type, business type and file state as constants in nested
 * holder classes. Callers refer to them as FileCode.FileType.X and similar. Each FileState value
 * packs two comma-separated parts into one string.
 */
package com.melvavio.bussiness.file.entity;

/**
 * Only constants are declared, and since they are compile-time String constants, callers get their
 * values copied in at compile time.
 */
public class FileCode {
	/**
	 * 文件类型
	 */
	public class FileType{
		/**
		 * 机酒退票原始差额文件
		 */
		public final static String FFT_BILL_REFUND_FILE = "01";
		/**
		 * 旅行社现金交易文件
		 */
		public final static String TOUR_CASH_FILE = "02";
		/**
		 * 旅行社自动返点文件
		 */
		public final static String TOUR_CASH_BACK_FILE = "03";
	}
	
	/**
	 * 业务所属类型
	 */
	public class FileBusiType{

		/**
		 * 差额核退文件
		 */
		public final static String REFUND_FILE = "001";
		/**
		 * 现金交易相关文件
		 */
		public final static String CASH_FILE = "002";
		
	}
	
	/**
	 * 文件状态
	 */
	public class FileState{
		
		/**
		 * 新增状态
		 */
		public final static String FILE_NEW = "1,0";
		/**
		 * 处理完成成功
		 */
		public final static String FILE_PROC_SUCCESS = "2,1";
		/**
		 * 处理完成失败
		 */
		public final static String FILE_PROC_FAILURE = "3,1";
		
	}
	
}
