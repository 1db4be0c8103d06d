/*
 * All four values are kept as strings, so any parsing happens in whatever reads them.
 * FileCtrlServiceTest sets start "0", limit "1", sort on a bean property such as lineNo, and dir
 * "desc" to fetch only the top row.
 */
package com.melvavio.ibatis.util.vo;

import java.io.Serializable;

/**
 * 分页与排序条件。limit 为 "excel" 时表示不分页(导出全部)。
 */
public class Page implements Serializable {

	private static final long serialVersionUID = 1L;

	private String start;
	private String limit;
	private String sort;
	private String dir;

	public String getStart() {
		return start;
	}

	public void setStart(String start) {
		this.start = start;
	}

	public String getLimit() {
		return limit;
	}

	public void setLimit(String limit) {
		this.limit = limit;
	}

	public String getSort() {
		return sort;
	}

	public void setSort(String sort) {
		this.sort = sort;
	}

	public String getDir() {
		return dir;
	}

	public void setDir(String dir) {
		this.dir = dir;
	}
}
