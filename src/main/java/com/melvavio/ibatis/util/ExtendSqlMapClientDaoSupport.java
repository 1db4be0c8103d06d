/*
 * Base class for DAOs: holds one injected template that subclasses call through. It stays null
 * until setExtendSqlMapClientTemplate runs, so any DAO call before then throws
 * NullPointerException.
 */
package com.melvavio.ibatis.util;

/**
 * DAO 基类，持有扩展的 SqlMapClient 模板。
 */
public abstract class ExtendSqlMapClientDaoSupport {

	private ExtendSqlMapClientTemplate extendSqlMapClientTemplate;

	public ExtendSqlMapClientTemplate getExtendSqlMapClientTemplate() {
		return extendSqlMapClientTemplate;
	}

	public void setExtendSqlMapClientTemplate(ExtendSqlMapClientTemplate extendSqlMapClientTemplate) {
		this.extendSqlMapClientTemplate = extendSqlMapClientTemplate;
	}
}
