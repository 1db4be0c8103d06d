/*
 * Serializable result envelope for list queries. FileCtrlServiceTest reads root for the rows of
 * the current page and totalProperty for the count across all pages.
 */
package com.melvavio.ibatis.util.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 查询结果集：success 标志、总记录数 totalProperty 与当页记录 root。
 */
public class ExtData<T> implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * start, message and data have getters but no setters. Only the six-argument constructor can
	 * set them; the no-arg constructor leaves them at 0 and null for good.
	 */
	private int start;
	private boolean success;
	/**
	 * This is the count over all matches, not root.size(). In FileCtrlServiceTest a page limited
	 * to one row still reports 2 here.
	 */
	private long totalProperty;
	private String message;
	private List<T> root;
	private Object data;

	public ExtData() {
	}

	public ExtData(int start, boolean success, long totalProperty, String message, List<T> root, Object data) {
		this.start = start;
		this.success = success;
		this.totalProperty = totalProperty;
		this.message = message;
		this.root = root;
		this.data = data;
	}

	public int getStart() {
		return start;
	}

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public long getTotalProperty() {
		return totalProperty;
	}

	public void setTotalProperty(long totalProperty) {
		this.totalProperty = totalProperty;
	}

	public String getMessage() {
		return message;
	}

	public List<T> getRoot() {
		return root;
	}

	public void setRoot(List<T> root) {
		this.root = root;
	}

	public Object getData() {
		return data;
	}
}
