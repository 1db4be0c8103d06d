package com.melvavio.common.Exception;

import java.sql.SQLException;

/**
 * Extends SQLException, so any handler catching SQLException also catches this count-limit error.
 */
public class CountOutOfMaxException extends SQLException {

	private static final long serialVersionUID = -6207162978396035051L;
	
	/**
	 * Stays 0 unless one of the constructors taking a long sets it.
	 */
	private long maxLimit;

    /**
     * <P>Constructs an <code>CountOutOfMaxException</code> object.
     */
    public CountOutOfMaxException() {
		super();
	}

    /**
     * <P>Constructs an <code>CountOutOfMaxException</code> object
     * with a given
     * <code>reason</code>.
     *
     * @param reason a description of the exception
     */
	public CountOutOfMaxException(String reason) {
		super(reason);
	}

	 /**
     * <P>Constructs an <code>CountOutOfMaxException</code> object
     * with a given
     * <code>reason</code> and <code>cause</code>.
     *
     * @param reason a description of the exception
     * @param cause the (which is saved for later retrieval by the
     *        <code>getCause()</code> method); may be null
     *        indicating the cause is non-existent or unknown.
     */
	public CountOutOfMaxException(String reason, Throwable cause) {
		super(reason, cause);
	}

	 /**
     * <P>Constructs an <code>CountOutOfMaxException</code> object
     * with a given
     * <code>cause</code>.
     *
     * @param cause the (which is saved for later retrieval by the
     *        <code>getCause()</code> method); may be null
     *        indicating the cause is non-existent or unknown.
     */
	public CountOutOfMaxException(Throwable cause) {
		super(cause);
	}
	
	/**
     * <P>Constructs an <code>CountOutOfMaxException</code> object.
     */
	public CountOutOfMaxException(long maxLimit) {
		// No message or cause is set, so getMessage() returns null and only maxLimit is recorded.
		this.maxLimit = maxLimit;
	}
	
	/**
     * <P>Constructs an <code>CountOutOfMaxException</code> object
     * with a given
     * <code>cause</code>.
     *
     * @param cause the (which is saved for later retrieval by the
     *        <code>getCause()</code> method); may be null
     *        indicating the cause is non-existent or unknown.
     */
	public CountOutOfMaxException(long maxLimit, Throwable cause) {
		// super(cause) takes the message from cause.toString(), or null when cause is null.
		super(cause);
		this.maxLimit = maxLimit;
	}
	
	/**
     * <P>Constructs an <code>CountOutOfMaxException</code> object
     * with a given
     * <code>reason</code>.
     *
     * @param reason a description of the exception
     */
	public CountOutOfMaxException(long maxLimit, String reason) {
		super(reason);
		this.maxLimit = maxLimit;
	}
	
	/**
     * <P>Constructs an <code>CountOutOfMaxException</code> object
     * with a given
     * <code>reason</code> and <code>cause</code>.
     *
     * @param reason a description of the exception
     * @param cause the (which is saved for later retrieval by the
     *        <code>getCause()</code> method); may be null
     *        indicating the cause is non-existent or unknown.
     */
	public CountOutOfMaxException(long maxLimit, String reason, Throwable cause) {
		super(reason, cause);
		this.maxLimit = maxLimit;
	}

	/**
	 * Returns 0 when the exception was built without a limit.
	 */
	public long getMaxLimit() {
		return maxLimit;
	}

}
