/*
 * Checked exception telling the caller a lock is already held and the call may be retried; each
 * constructor passes its message and cause straight to Exception.
 */
package com.melvavio.bussiness.basebusi.lock.exception;

/**
 * 已被锁异常-提示需要重试
 */
public class LockedException extends Exception {
	private static final long serialVersionUID = 3515063717405723218L;

	public LockedException() {
		super();
	}

	public LockedException(String message, Throwable cause) {
		super(message, cause);
	}

	public LockedException(String message) {
		super(message);
	}

	public LockedException(Throwable cause) {
		super(cause);
	}

}
