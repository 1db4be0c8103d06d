/*
 * Checked exception for process-control failures that carries a short code string next to the
 * message, so callers can branch on getErrorCode() instead of parsing the text.
 */
package com.melvavio.bussiness.processCtrl.exception;

public class ProcessControlException extends Exception {

	private static final long serialVersionUID = 1L;
	
	public static final String FAILURE = "99";
	
	public static final String PARAM_NOT_COMPLETE = "01";
	
	public static final String PROCESS_TYPE_NOT_FIND = "02";
	
	public static final String PROCESS_NOT_FIND = "03";
	
	public static final String PROCESS_NOT_CONFORM_CHANGE_RULE = "04";
	
	public static final String CALLBACK_FUNCTION_FAILURE = "05";
	
	public static final String PROCESS_STATUS_CHANGE = "05";
	
	/**
	 * Expected to be one of the code constants above.
	 */
	private String errCode;
	
	private String errorMsg;
	
	public ProcessControlException(String errCode, String errorMsg) {
		// Passing the message to Exception makes getMessage() and getErrorMessage() return the
		// same text.
		super(errorMsg);
		this.errCode = errCode;
		this.errorMsg = errorMsg;
	}
	
	public String getErrorCode() {
		return this.errCode;
	}
	
	public String getErrorMessage() {
		return this.errorMsg;
	}

}
