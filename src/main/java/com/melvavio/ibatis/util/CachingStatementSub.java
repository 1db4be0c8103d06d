/*
 * A caching statement whose cache key also includes the DynamicContextHolder context type, so
 * equal statements and parameters are cached separately per type. The id and sql accessors read
 * and write the wrapped MappedStatement, not fields of this class.
 */
package com.melvavio.ibatis.util;

import com.melvavio.common.dynamicdata.DynamicContextHolder;
import com.ibatis.sqlmap.engine.cache.CacheKey;
import com.ibatis.sqlmap.engine.cache.CacheModel;
import com.ibatis.sqlmap.engine.mapping.sql.Sql;
import com.ibatis.sqlmap.engine.mapping.statement.CachingStatement;
import com.ibatis.sqlmap.engine.mapping.statement.MappedStatement;
import com.ibatis.sqlmap.engine.scope.StatementScope;

public class CachingStatementSub extends CachingStatement {
	private MappedStatement statement;
	
	private CacheModel cacheModel;
	
	public CachingStatementSub(MappedStatement statement, CacheModel cacheModel)
			throws Exception {
		super(statement, cacheModel);
		this.statement = statement;
		this.cacheModel = cacheModel;
	}
	
	public String getId() {
        return statement.getId();
    }

    public void setId(String id) {
    	statement.setId(id);
    }
    
    public CacheKey getCacheKey(StatementScope statementScope,
            Object parameterObject) {
    	CacheKey cacheKey = super.getCacheKey(statementScope, parameterObject);
        String type=DynamicContextHolder.getContextType();
        // With a null type the key equals the superclass key, so all null-type calls share one
        // cache entry.
        if(type!=null){
        	cacheKey.update(type);
        }
        return cacheKey;
    }
	
	public Sql getSql() {
		return statement.getSql();
	}

	public void setSql(Sql sql) {
		statement.setSql(sql);
	}
}
