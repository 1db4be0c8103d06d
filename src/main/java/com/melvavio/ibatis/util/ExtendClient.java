/*
 * Builds count and paging statements on top of existing select statements and registers them in
 * the SqlMapClient's delegate under derived ids. setClient and both template ids must be set
 * before use, and the client must be a SqlMapClientImpl. getStatementMap wraps a static base SQL
 * inside the two templates and records a property-to-column map for CriteriaUtil.
 * getDynamicCountStatementIfAbsent instead wraps any base statement in a plain count and keeps the
 * base's parameters. Both results are cached per base id and built under the instance lock, so
 * each derived statement is registered once. initMapments reaches private fields by reflection to
 * swap caching statements in place.
 */
package com.melvavio.ibatis.util;

import com.ibatis.sqlmap.client.SqlMapClient;
import com.ibatis.sqlmap.engine.cache.CacheModel;
import com.ibatis.sqlmap.engine.impl.SqlMapClientImpl;
import com.ibatis.sqlmap.engine.impl.SqlMapExecutorDelegate;
import com.ibatis.sqlmap.engine.mapping.parameter.ParameterMap;
import com.ibatis.sqlmap.engine.mapping.result.ResultMap;
import com.ibatis.sqlmap.engine.mapping.result.ResultMapping;
import com.ibatis.sqlmap.engine.mapping.sql.Sql;
import com.ibatis.sqlmap.engine.mapping.sql.stat.StaticSql;
import com.ibatis.sqlmap.engine.mapping.statement.CachingStatement;
import com.ibatis.sqlmap.engine.mapping.statement.MappedStatement;
import com.ibatis.sqlmap.engine.mapping.statement.SelectStatement;
import com.ibatis.sqlmap.engine.scope.StatementScope;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * 为基础查询语句生成计数与分页语句：把基础语句的 SQL 套入 extend 模板语句
 * (select count(*) from (基础SQL) t where ... / select * from (基础SQL) t where ... order by ... limit ...)，
 * 并登记到 SqlMapClient 中。
 */
public class ExtendClient {

	/** 模板语句中基础 SQL 的位置 */
	private static final String BASE_SQL = "BASE_SQL";

	private SqlMapClient sqlClient;
	/**
	 * Id of the count template. Its SQL contains BASE_SQL, and its result map also serves every
	 * dynamic count.
	 */
	private String countmapmentid;
	/**
	 * Id of the template used for filtered, sorted and paged rows. Its SQL also contains BASE_SQL.
	 */
	private String groupmapmentid;
	/**
	 * Caches getStatementMap results by base statement id.
	 */
	private final Map<String, StatementMap> statementMaps = new HashMap<String, StatementMap>();
	/**
	 * Caches getDynamicCountStatementIfAbsent results by base statement id.
	 */
	private final Map<String, MappedStatement> dynamicCounts = new HashMap<String, MappedStatement>();

	public SqlMapClient getSqlClient() {
		return sqlClient;
	}

	/**
	 * Only stores the client. initMapments is not run from here and has to be called separately.
	 */
	public void setClient(SqlMapClient client) throws Exception {
		this.sqlClient = client;
	}

	public void setCountmapmentid(String countmapmentid) {
		this.countmapmentid = countmapmentid;
	}

	public void setGroupmapmentid(String groupmapmentid) {
		this.groupmapmentid = groupmapmentid;
	}

	/**
	 * Replaces each caching statement by a CachingStatementSub over the same statement and cache
	 * model, so that cached results are kept apart per data source.
	 */
	@SuppressWarnings("unchecked")
	public synchronized void initMapments() throws Exception {
		// This is the delegate's own statement map, so entry.setValue changes the live registry
		// rather than a copy.
		Map<String, MappedStatement> statements = (Map<String, MappedStatement>) readField(
				SqlMapExecutorDelegate.class, getDelegate(), "mappedStatements");
		for (Map.Entry<String, MappedStatement> entry : statements.entrySet()) {
			MappedStatement ms = entry.getValue();
			// CachingStatementSub instances are skipped, so calling this twice never wraps a
			// statement twice.
			if (ms instanceof CachingStatement && !(ms instanceof CachingStatementSub)) {
				// The wrapped statement and its cache model are read from fields declared on
				// CachingStatement, which is why that class is passed to readField.
				MappedStatement statement = (MappedStatement) readField(CachingStatement.class, ms, "statement");
				CacheModel cacheModel = (CacheModel) readField(CachingStatement.class, ms, "cacheModel");
				entry.setValue(new CachingStatementSub(statement, cacheModel));
			}
		}
	}

	public synchronized StatementMap getStatementMap(String statementId) {
		StatementMap statementMap = statementMaps.get(statementId);
		if (statementMap == null) {
			SqlMapExecutorDelegate delegate = getDelegate();
			MappedStatement base = delegate.getMappedStatement(statementId);
			// Only a StaticSql base is accepted. A statement that needs its own parameters bound
			// can instead go through getDynamicCountStatementIfAbsent, which takes the parameters
			// from the base.
			if (!(base.getSql() instanceof StaticSql)) {
				throw new IllegalArgumentException("statement " + statementId + " must be a static select");
			}
			MappedStatement count = delegate.getMappedStatement(countmapmentid);
			MappedStatement group = delegate.getMappedStatement(groupmapmentid);
			// For base id "ns.select_x", this registers "ns.select_x#count" and
			// "ns.select_x#group".
			String countId = statementId + "#count";
			String groupId = statementId + "#group";
			// Both derived statements bind the template's parameters rather than the base's. Count
			// keeps the template's result map, while group takes the base's, so its rows map to
			// the same bean as the base query.
			register(countId, new WrappedSql(count.getSql(), base.getSql(), count.getSql()), count, count.getResultMap());
			register(groupId, new WrappedSql(group.getSql(), base.getSql(), group.getSql()), group, base.getResultMap());

			Map<String, String> mappings = new HashMap<String, String>();
			for (ResultMapping mapping : base.getResultMap().getResultMappings()) {
				// A property "paramId" with column "PARAM_ID" is stored as "paramid" → "PARAM_ID".
				// This lowercased key is what CriteriaUtil.getColumn looks up.
				mappings.put(mapping.getPropertyName().toLowerCase(), mapping.getColumnName());
			}
			statementMap = new StatementMap(countId, groupId, mappings);
			statementMaps.put(statementId, statementMap);
		}
		return statementMap;
	}

	/**
	 * Registers, once, "select count(*) from (sql of id) t" under id + "#dynamicCount", taking the
	 * same parameter object as statement id.
	 */
	public synchronized MappedStatement getDynamicCountStatementIfAbsent(String id) {
		MappedStatement count = dynamicCounts.get(id);
		if (count == null) {
			SqlMapExecutorDelegate delegate = getDelegate();
			MappedStatement base = delegate.getMappedStatement(id);
			Sql outer = new StaticSql("select count(*) from (" + BASE_SQL + ") t");
			// For id "ns.q", this registers "ns.q#dynamicCount". Text and parameters both come
			// from the base statement, while the result map comes from the count template.
			count = register(id + "#dynamicCount", new WrappedSql(outer, base.getSql(), base.getSql()), base,
					delegate.getMappedStatement(countmapmentid).getResultMap());
			dynamicCounts.put(id, count);
		}
		return count;
	}

	private MappedStatement register(String id, Sql sql, MappedStatement paramSource, ResultMap resultMap) {
		// The new select copies its parameter class, parameter map and resource from paramSource,
		// so it accepts the same parameter object as that statement.
		SelectStatement statement = new SelectStatement();
		statement.setId(id);
		statement.setSql(sql);
		statement.setParameterClass(paramSource.getParameterClass());
		statement.setParameterMap(paramSource.getParameterMap());
		statement.setResultMap(resultMap);
		statement.setResource(paramSource.getResource());
		statement.setSqlMapClient(sqlClient);
		getDelegate().addMappedStatement(statement);
		return statement;
	}

	private SqlMapExecutorDelegate getDelegate() {
		// Throws ClassCastException if the client is not a SqlMapClientImpl.
		return ((SqlMapClientImpl) sqlClient).getDelegate();
	}

	private static Object readField(Class<?> type, Object target, String name) throws Exception {
		// getDeclaredField looks only at the given class, so type must be the class that declares
		// the field, not a subclass.
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		return field.get(target);
	}

	/**
	 * The text of outer with BASE_SQL replaced by the text of inner; the parameters come from
	 * params, the one of the two that binds any.
	 */
	private static class WrappedSql implements Sql {
		private final Sql outer;
		private final Sql inner;
		private final Sql params;

		WrappedSql(Sql outer, Sql inner, Sql params) {
			this.outer = outer;
			this.inner = inner;
			this.params = params;
		}

		public String getSql(StatementScope statementScope, Object parameterObject) {
			// Every occurrence of the marker is replaced. Outer "select count(*) from (BASE_SQL)
			// t" and inner "select * from x" give "select count(*) from (select * from x) t".
			return outer.getSql(statementScope, parameterObject).replace(BASE_SQL,
					inner.getSql(statementScope, parameterObject));
		}

		public ParameterMap getParameterMap(StatementScope statementScope, Object parameterObject) {
			return params.getParameterMap(statementScope, parameterObject);
		}

		public ResultMap getResultMap(StatementScope statementScope, Object parameterObject) {
			// Takes the result map from the running statement's scope rather than from either
			// wrapped Sql.
			return statementScope.getResultMap();
		}

		public void cleanup(StatementScope statementScope) {
			// Cleanup goes only to the Sql that produced the parameter map, keeping the two calls
			// paired.
			params.cleanup(statementScope);
		}
	}
}
