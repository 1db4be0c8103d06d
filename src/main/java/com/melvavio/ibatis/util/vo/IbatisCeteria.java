/*
 * Plain mutable pair with no constructor logic. criteria and pager start null and hold exactly the
 * list and page passed in, without copying.
 */
package com.melvavio.ibatis.util.vo;

import java.util.List;

/**
 * extend 模板语句的参数：criteria 为已换成列名与 SQL 比较符的过滤条件，pager 为换成列名的分页排序。
 */
public class IbatisCeteria {

	private List<Filter> criteria;
	private Page pager;

	public List<Filter> getCriteria() {
		return criteria;
	}

	public void setCriteria(List<Filter> criteria) {
		this.criteria = criteria;
	}

	public Page getPager() {
		return pager;
	}

	public void setPager(Page pager) {
		this.pager = pager;
	}
}
