/*
 * A query filter bean with a nested value/comparison holder. The four-argument constructor builds
 * the nested Data in one step. The no-arg constructor leaves data null until setData is called, so
 * getData().getValue() would throw on such an instance.
 */
package com.melvavio.ibatis.util.vo;

import java.io.Serializable;

/**
 * 查询过滤条件：field 为 bean 属性名，data.comparison 为 eq/ne/lt/gt；
 * type 为 string 且没有 comparison 时按 like 匹配。
 */
public class Filter implements Serializable {

	private static final long serialVersionUID = 1L;

	private String field;
	private String type;
	private Data data;

	public Filter() {
	}

	/**
	 * comparison may be null. FileCtrlServiceTest passes "string" with a null comparison to get a
	 * like match on "cash-", and "numeric" with "eq" for an exact file id.
	 */
	public Filter(String field, String type, String value, String comparison) {
		this.field = field;
		this.type = type;
		this.data = new Data();
		this.data.setValue(value);
		this.data.setComparison(comparison);
	}

	public String getField() {
		return field;
	}

	public void setField(String field) {
		this.field = field;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public Data getData() {
		return data;
	}

	public void setData(Data data) {
		this.data = data;
	}

	/**
	 * Static nested, so it can be created without an enclosing Filter. value is always a String,
	 * even when type is numeric and it holds a file id.
	 */
	public static class Data implements Serializable {

		private static final long serialVersionUID = 1L;

		private String value;
		private String comparison;

		public String getValue() {
			return value;
		}

		public void setValue(String value) {
			this.value = value;
		}

		public String getComparison() {
			return comparison;
		}

		public void setComparison(String comparison) {
			this.comparison = comparison;
		}
	}
}
