/*
 * Immutable holder: the constructor stores all three references once, and the getters return those
 * same references. The mapping is not copied, so it stays shared with whoever built it.
 */
package com.melvavio.ibatis.util;

import java.util.Map;

/**
 * 一条基础查询语句的扩展信息：计数语句、分页语句的 id，以及 bean 属性(小写)到列名的映射。
 */
public class StatementMap {

	/**
	 * This field and groupStatementid are only ever read back through their getters. No code shown
	 * here ever changes them after construction.
	 */
	private final String countStatementid;
	private final String groupStatementid;
	private final Map<String, String> beanColumnMappings;

	public StatementMap(String countStatementid, String groupStatementid, Map<String, String> beanColumnMappings) {
		this.countStatementid = countStatementid;
		this.groupStatementid = groupStatementid;
		this.beanColumnMappings = beanColumnMappings;
	}

	public String getCountStatementid() {
		return countStatementid;
	}

	public String getGroupStatementid() {
		return groupStatementid;
	}

	public Map<String, String> getBeanColumnMappings() {
		return beanColumnMappings;
	}
}
