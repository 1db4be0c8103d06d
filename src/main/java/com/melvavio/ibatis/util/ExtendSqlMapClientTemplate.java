/*
 * Wraps Spring's iBatis SqlMapClientTemplate so callers can pass a statement id, a list of Filter
 * objects and a Page, and get back an ExtData that holds a total count and a list of rows. For
 * each statement id, the ExtendClient supplies a StatementMap that names a companion count
 * statement and a paged query statement and gives bean-to-column mappings. CriteriaUtil turns the
 * filters and page into the IbatisCeteria parameter for those statements. The insert, update and
 * delete helpers run the write statement, then re-query the row by primary key through
 * queryExtendForExtData to check the outcome.
 */
package com.melvavio.ibatis.util;

import com.melvavio.bussiness.sysparameter.entity.SysParameterVo;
import com.melvavio.common.Exception.CountOutOfMaxException;
import com.melvavio.ibatis.util.vo.ExtData;
import com.melvavio.ibatis.util.vo.Filter;
import com.melvavio.ibatis.util.vo.IbatisCeteria;
import com.melvavio.ibatis.util.vo.Page;
import com.ibatis.sqlmap.client.SqlMapClient;
import com.ibatis.sqlmap.engine.mapping.statement.MappedStatement;

import java.lang.reflect.InvocationTargetException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.orm.ibatis.SqlMapClientTemplate;

public class ExtendSqlMapClientTemplate  extends SqlMapClientTemplate {
	
	//功能是将metadata data  与 extData 数据集相互转换的过程
	
	
	private ExtendClient extendclient = new ExtendClient();
	
	public ExtendSqlMapClientTemplate(){	
	}
	
	public ExtendClient getExtendclient() {
		return extendclient;
	}

	/**
	 * Replacing the ExtendClient also points the template at the SqlMapClient it holds, so
	 * template queries and statement lookups use the same client.
	 */
	public void setExtendclient(ExtendClient extendclient) {
		this.extendclient = extendclient;
		super.setSqlMapClient(extendclient.getSqlClient() );
		
	}
	
	
	/**
	 * The count and group ids and the client are handed to extendclient before initMapments runs;
	 * afterPropertiesSet then applies Spring's template checks. Init failures are printed and
	 * rethrown.
	 */
	public ExtendSqlMapClientTemplate(SqlMapClient client , String countmapmentid , String groupmapmentid) throws Exception{
		setcountmapmentid(countmapmentid);
		setgroupmapmentid(groupmapmentid);	
		setSqlMapClient(client);
		try {
			extendclient.initMapments();
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
		afterPropertiesSet();
	}
	

	
	/**
	 * The template's client is set first; if extendclient rejects the client, the error is only
	 * printed, and the template keeps the new client anyway.
	 */
	public void setSqlMapClient(SqlMapClient client){
		super.setSqlMapClient(client);
		try {
			extendclient.setClient(client);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	public void setcountmapmentid(String countStatementId) throws Exception{
		this.extendclient.setCountmapmentid(countStatementId);
   	}
    	
	public void setgroupmapmentid(String groupStatementId) throws Exception{
		this.extendclient.setGroupmapmentid(groupStatementId);
   	}
   	
    	
    	/**
    	 * Counts first, using the filters only. For an export page (limit "excel"), it checks the
    	 * count against the configured maximum before any rows are fetched; with a count of 45000
    	 * and a limit of 30000, it throws CountOutOfMaxException. Success is set true only after
    	 * both the count and the row query return.
    	 */
    	public ExtData queryExtendForExtData(String statementId , List<Filter> filters ,Page page) throws SQLException{
    	
    		ExtData extData = new ExtData<Object> ();
    		extData.setSuccess(false);
    		long totalCount = getCountvalue(statementId, filters);

    		if (null != page && null!= page.getLimit() && page.getLimit().equals("excel")) {
				long selectResultsMaxLimit = getSelectResultsMaxLimit(statementId);
				if(totalCount > selectResultsMaxLimit){
					String message = "查询结果记录条数大于最大限制(最大限制数: " + selectResultsMaxLimit + ";statementId: " + statementId + ")";
					throw new CountOutOfMaxException(selectResultsMaxLimit, message);
				}
			}
    		
    		extData.setTotalProperty(totalCount);
    		extData.setRoot(getPagequeryForList(statementId , filters ,page));
    		extData.setSuccess(true);
    		return extData;
    	}
    	
    	/**
    	 * Looks up the limit in category SELECT_RESULTS_MAX_LIMIT, keyed by the upper-cased
    	 * statement id, and falls back to the DEFAULT_LIMIT entry. The value must match a positive
    	 * integer with no leading zero: "5000" gives 5000, while "050", "0" or a blank value leave
    	 * the default of 30000.
    	 */
    	private long getSelectResultsMaxLimit(String statementId) {
			SysParameterVo vo = new SysParameterVo();
			vo.setParamCategoryId("SELECT_RESULTS_MAX_LIMIT");
			vo.setParamId(statementId.toUpperCase());
			SysParameterVo vo1 = (SysParameterVo)queryForObject("sysparameter.selectid_new_use_cache", vo);
			if(null == vo1){
				vo.setParamId("DEFAULT_LIMIT");
				vo1 = (SysParameterVo)queryForObject("sysparameter.selectid_new_use_cache", vo);
			}
			long maxLimit = 30000;
			if(null != vo1 && StringUtils.isBlank(vo1.getParamVal()) == false && vo1.getParamVal().matches("[1-9]{1}[0-9]*")){
				maxLimit = Long.valueOf(vo1.getParamVal());
			}
			return maxLimit;
		}

		/**
		 * Uses an export page but skips the count, so no limit check is made and totalProperty is
		 * left unset.
		 */
		public ExtData queryExtendForExtDataAllNoCount(String statementId , List<Filter> filters ) throws SQLException{
    	    	
		    	Page page = new Page();
		    	page.setLimit("excel");
		
	    		ExtData extData = new ExtData<Object> ();
	    		extData.setSuccess(false);    		
	    		extData.setRoot(getPagequeryForList(statementId , filters ,page));
	    		extData.setSuccess(true);
	    		return extData;
    	    
    	}
    	
    	/**
    	 * Same as queryExtendForExtData with an export page, so the maximum-row check still
    	 * applies.
    	 */
    	public ExtData queryExtendForExtDataALL(String statementId , List<Filter> filters ) throws SQLException{

		    	Page page = new Page();
		    	page.setLimit("excel");
		    	
	    		return queryExtendForExtData(statementId ,filters, page);

    	    
    	}
    	
    	public ExtData queryExtendForExtDataALLByFilter(String statementId , List<Filter> filters ) throws SQLException{

		   return queryExtendForExtDataALL(statementId , filters);
    	    
    	}
    	
    	
    	/**
    	 * The filter value is what insert returns, which iBatis sets to the key produced by the
    	 * statement's selectKey. The key filter is appended to the caller's list, which is changed
    	 * in place. Page 0, size 1 and sorted by the key, so at most one row comes back.
    	 */
    	public ExtData insertExtendForExtDataAutoKey(String statementId ,Object object , String primaryKey ,  String qryStatementId , List<Filter> filters ) throws SQLException{
	    	
	    	
	    	Page page = new Page();
	    	if(filters==null){
	    		filters = new ArrayList<Filter>();
	    	}
	    	
			Filter filter = new Filter();
			Filter.Data data = new Filter.Data();

			page.setStart("0");
			page.setLimit("1");
			page.setDir("asc");
			page.setSort(primaryKey.toLowerCase());
			
			data.setValue(insert(statementId, object).toString());
			
			data.setComparison("eq");
			filter.setField(primaryKey.toLowerCase());
			filter.setData(data);
			filters.add(filter);
    	    	
			ExtData rExtData = queryExtendForExtData(qryStatementId , filters ,page);
			// A row that was inserted but fails the caller's other filters also counts as a failed
			// insert.
			if(rExtData.getTotalProperty()==0){
				throw new SQLException("buisexception.InsertFail");
			}

			return rExtData;
    	}
    	
    	
    	/**
    	 * The key is read from the object's primaryKey property after the insert, so the statement
    	 * must fill it in or the object must already carry it. The filter field is lower-cased,
    	 * but the property name is used exactly as given.
    	 */
    	public ExtData insertExtendForExtData(String statementId ,Object object , String primaryKey ,  String qryStatementId , List<Filter> filters ) throws IllegalAccessException, InvocationTargetException, NoSuchMethodException, SQLException, Exception{
    	    
    	    	Page page = new Page();
    	    	if(filters==null){
    	    		filters = new ArrayList<Filter>();
    	    	}
    	    	
    			Filter filter = new Filter();
    			Filter.Data data = new Filter.Data();
    
    			page.setStart("0");
    			page.setLimit("1");
    			page.setDir("asc");
    			page.setSort(primaryKey.toLowerCase());
    			filter.setField(primaryKey.toLowerCase());
    			data.setComparison("eq");
    			insert(statementId, object);
    			
    			data.setValue(PropertyUtils.getProperty(object, primaryKey).toString());
    			filter.setData(data);
    			filters.add(filter);
        	    	
    			ExtData rExtData = queryExtendForExtData(qryStatementId , filters ,page);
    			if(rExtData.getTotalProperty()==0){
    				throw new SQLException("buisexception.InsertFail");
    			}
    
    			return rExtData;
        	}

    	/**
    	 * Checks existence, updates, then re-reads the row by primary key; zero updated rows or no
    	 * row on re-read raises "buisexception.updateFail".
    	 */
    	public ExtData updateSingleExtendForExtData(String statementId , Object object , String primaryKey ,  String qryStatementId , List<Filter> filters ) throws Exception{

    	    	Page page = new Page();
    	    	if(filters==null){
    	    		filters = new ArrayList<Filter>();
    	    	}
    	    	
    			Filter filter = new Filter();
    			Filter.Data data = new Filter.Data();

    			page.setStart("0");
    			page.setLimit("1");
    			page.setDir("asc");
    			page.setSort(primaryKey.toLowerCase());
    			filter.setField(primaryKey.toLowerCase());
    			data.setComparison("eq");
    			int count = 0;
        	    	
    			// The key filter is not yet in the list here, so this count uses only the caller's
    			// filters.
    			if(getCountvalue(qryStatementId , filters)==0){
    				throw new SQLException("exception.not.found");
    			}

    			
    			count = update(statementId, object);
    			data.setValue(PropertyUtils.getProperty(object, primaryKey).toString());
    			filter.setData(data);
    			filters.add(filter);
    			
    			ExtData rExtData = queryExtendForExtData(qryStatementId , filters ,page);   
    			if(count==0 || rExtData.getTotalProperty()==0 ){
    				throw new SQLException("buisexception.updateFail");
    			}
    			return rExtData;

    	    
    	}
    	
    	
   	/**
   	 * The reverse of update: it succeeds only when the delete reports rows removed and the
   	 * re-query by key finds none. A failed pre-check throws a SQLException with no message.
   	 */
   	public ExtData deleteSingleExtendForExtData(String statementId , Object object , String primaryKey ,  String qryStatementId , List<Filter> filters ) throws IllegalAccessException, InvocationTargetException, NoSuchMethodException, SQLException{
	    	
	    	Page page = new Page();
	    	if(filters==null){
	    		filters = new ArrayList<Filter>();
	    	}
	    	
			Filter filter = new Filter();
			Filter.Data data = new Filter.Data();
			

			page.setStart("0");
			page.setLimit("1");
			page.setDir("asc");
			page.setSort(primaryKey.toLowerCase());
			filter.setField(primaryKey.toLowerCase());
			data.setComparison("eq");
			int count = 0;
    	    	
			if(getCountvalue(qryStatementId , filters)==0){
				throw new SQLException();
			}
			//用删除的行数做判断，查询结果用于校验记录已不存在
			count = delete(statementId,object);
			data.setValue(PropertyUtils.getProperty(object, primaryKey).toString());
			filter.setData(data);
			filters.add(filter);
			ExtData rExtData = queryExtendForExtData(qryStatementId , filters ,page);   
			if(count==0 || rExtData.getTotalProperty()!=0 ){
				throw new SQLException("buisexception.deleteFail");
			}
			return rExtData;
	
	    }


	
    	/**
    	 * Resolves the count statement paired with statementId and runs it with criteria built
    	 * from the filters; paging is not applied, and the statement must return a Long.
    	 */
    	public long getCountvalue(String statementId , List<Filter> filters) throws SQLException{
    	    StatementMap statementMap = extendclient.getStatementMap(statementId);
    	    String countstatementid = statementMap.getCountStatementid();

    	    IbatisCeteria ibatisCeteria = new IbatisCeteria();
    	    ibatisCeteria.setCriteria(CriteriaUtil.genCriteriabyFilter(filters,statementMap.getBeanColumnMappings()));
    	    return (Long)queryForObject(countstatementid, ibatisCeteria);
    	}
    	
    	/**
    	 * Runs the paired query statement with both the filter criteria and a pager built from
    	 * page, with sort fields mapped through the same bean-column mappings.
    	 */
    	public List getPagequeryForList(String statementId , List<Filter> filters ,Page page) throws SQLException{
    	    StatementMap statementMap = extendclient.getStatementMap(statementId);
    	    String groupStatementid = statementMap.getGroupStatementid();
    	    
    	    IbatisCeteria ibatisCeteria = new IbatisCeteria();
    	    ibatisCeteria.setCriteria(CriteriaUtil.genCriteriabyFilter(filters,statementMap.getBeanColumnMappings()));
    	    ibatisCeteria.setPager(CriteriaUtil.genPagebyPage(page,statementMap.getBeanColumnMappings()));
    	    
    	    return queryForList(groupStatementid, ibatisCeteria);
    	}


	/**
	 * Works for any mapped statement id: extendclient supplies, or creates, a count statement for
	 * it, which runs with obj unchanged. A lookup failure becomes IllegalArgumentException with
	 * the cause kept. With a max of 1000, a count of 1000 passes and 1001 throws.
	 */
	public long getResultsCount(String id,Object obj,long maxResultsCount) throws CountOutOfMaxException {
		MappedStatement ms = null;
		try {
			ms = extendclient.getDynamicCountStatementIfAbsent(id);
		} catch (Exception e) {
			throw new IllegalArgumentException("[动态查询记录总数异常, id = " + id + "]", e);
		}

		Long cnt = (Long)queryForObject(ms.getId(), obj);

		if (cnt > maxResultsCount) {
			throw new CountOutOfMaxException(maxResultsCount, "查询结果记录条数大于最大限制(最大限制数: " + maxResultsCount + ";statementId: " + id + ")");
		}

		return cnt;
	}
    	

}
