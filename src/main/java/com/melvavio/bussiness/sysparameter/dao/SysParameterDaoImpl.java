/*
 * Maps each system-parameter operation onto a named iBatis statement, picked by the string keys
 * below and run through the template inherited from ExtendSqlMapClientDaoSupport. Most methods
 * pass the caller's SysParameterVo or filter list straight to the template and cast the result.
 * findParamValueByPID builds its own probe object and reuses the group-and-id lookup.
 * findSysParameterVo and findSysPamamterTxnTypeParamDesc catch every exception, log its message
 * and rethrow it as a BusiDatabaseException with an AppCode; the other methods let exceptions
 * propagate unchanged.
 */
package com.melvavio.bussiness.sysparameter.dao;

import com.melvavio.bussiness.sysparameter.entity.SysParameterVo;
import com.melvavio.bussiness.system.entity.AppCode;
import com.melvavio.common.Exception.BusiDatabaseException;
import com.melvavio.common.Exception.BusiException;
import com.melvavio.ibatis.util.ExtendSqlMapClientDaoSupport;
import com.melvavio.ibatis.util.vo.ExtData;
import com.melvavio.ibatis.util.vo.Filter;
import com.melvavio.ibatis.util.vo.Page;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * ClassName: SysParameterDaoImpl
 * Description:系统参数dao层实现类
 */

public class SysParameterDaoImpl extends ExtendSqlMapClientDaoSupport implements
		ISysParameterDao {
	
	/**
	 * Used only by the two methods that turn database failures into BusiDatabaseException; the log
	 * line keeps the original message, because the rethrown exception carries only the AppCode.
	 */
	final Logger logger = LoggerFactory.getLogger(SysParameterDaoImpl.class);
	
	/**
	 * key值 动态查询交易返回数据库中的参数信息（根据查询条件）
	 * 
	 */
	public static final String SELECT_PARAM = "sysparameter.select_param";

	/**
	 * key值 向数据库中删除数据
	 */
	public static final String DELETE_PARAM = "sysparameter.delete_param";
	/**
	 * key值 更新参数信息
	 */
	public static final String UPDATE_PARAM = "sysparameter.update_param";

	/**
	 * key值 插入参数信息
	 */
	public static final String INSERT_PARAM = "sysparameter.insert_sys_parameter";
    
	/**
	 * key值 查询参数信息通过ID和grouId
	 */
	public static final String SELECT_PARAMSBGANDI_ID = "sysparameter.select_sys_parameterByGroupIdAndId";
	/**
	 * key值 查询参数信息通过ID和grouId(锁定)
	 */
	private static final String SELECT_PARAMSBGANDI_ID_LOCK = "sysparameter.select_sys_parameterByGroupIdAndIdLock";
	/**
	 * key值 查询参数信息通过grouId
	 */
	public static final String SELECT_PARAMS_BY_GROUPID_NEW = "sysparameter.select_sys_parameter_new";
	/**
     * key值 查询参数信息通过grouId(使用缓存)
     */
    public static final String SELECT_PARAMS_BY_GROUPID_NEW_USE_CACHE = "sysparameter.selectid_new_use_cache";
	/**
	 * key值 通过参数值查询参数信息
	 */
	public static final String SELECT_PARAMVALUE_BY_CATEGORYID = "sysparameter.select_sys_parameValue_categoryId";
	/**
	 * key值 根据参数名查询参数信息
	 */
	private  static final String SELECT_PARAM_BY_GROUPID = "sysparameter.select_sys_parameter";
	/**
	 * key值 根据参数ID查询参数信息
	 */
	private static final String SELECT_PARAM_BY_ID = "sysparameter.select_sys_parameterById";
	/**
	 * key值 根据交易类型查询参数描述
	 */
	public static final String FIND_SYS_PARAM_DESC_BY_TXNTYPE = "sysparameter.findSysParamDescByTxnType";
	/**
	 * key值 更新流水号
	 */
	public static final String UPDATE_PARAM_VALUE_SEQNO = "sysparameter.update_param_value_serino"; 

	/**
	 * Description:根据条件筛选查询系统参数
	 */
	public ExtData<SysParameterVo> findsysParameter(List<Filter> filter,
			Page page) throws Exception {
		// Paged variant: the template applies the filters to SELECT_PARAM and returns an ExtData
		// holding both the matching rows and the paging data.
		return this.getExtendSqlMapClientTemplate().queryExtendForExtData(
				SELECT_PARAM, filter, page);
	}

	public ExtData<SysParameterVo> findsysParameter(List<Filter> filter)
			throws Exception {
		// Unpaged overload of the same SELECT_PARAM query: queryExtendForExtDataALL takes no Page,
		// so it returns the result in one ExtData.
		return this.getExtendSqlMapClientTemplate().queryExtendForExtDataALL(
				SELECT_PARAM, filter);
	}
	
	/**
	 * Description:根据系统参数vo中的value查询系统参数
	 */

	@Override
	public SysParameterVo findSysParameterByValue(SysParameterVo spvo)
			throws Exception {
		// Returns null when no row matches, so callers must null-check before reading fields.
		return (SysParameterVo) this.getExtendSqlMapClientTemplate()
				.queryForObject(SELECT_PARAMVALUE_BY_CATEGORYID, spvo);
	}

	/**
	 * Description:根据系统参数Id查询系统参数
	 */

	@Override
	public SysParameterVo findSysParameterByGroupIdAndId(SysParameterVo spvo)
			throws Exception {
		// Non-locking group-and-id lookup; findParamValueByPID and the service's sequence methods
		// build on it.
		return (SysParameterVo) this.getExtendSqlMapClientTemplate()
				.queryForObject(SELECT_PARAMSBGANDI_ID, spvo);
	}
	
	@Override
	public String findParamValueByPID(String categoryId,String paramId)
			throws Exception {
		// Builds a probe object holding only the category and the id, so the group-and-id
		// statement sees no other criteria.
		SysParameterVo spvo=new SysParameterVo();
		spvo.setParamCategoryId(categoryId);
		spvo.setParamId(paramId);
		SysParameterVo intVo=findSysParameterByGroupIdAndId(spvo);
		// A missing row gives null rather than an exception, so callers cannot tell a missing
		// parameter from one stored with a null value.
		if(intVo!=null){
			return intVo.getParamVal();
		}
		return null;
	}
	
	/**
	 * Description:根据系统参数Id和groupid查询系统参数 ,逻辑只锁定一行记录
	 */

	@Override
	public SysParameterVo findSysParameterByGroupIdAndIdLock(
			SysParameterVo spvo) throws Exception {
		// Same criteria as findSysParameterByGroupIdAndId, but runs the statement keyed as the
		// locking variant; the service's batch sequence allocator reads through here before it
		// writes the new value back.
		return (SysParameterVo) this.getExtendSqlMapClientTemplate()
				.queryForObject(SELECT_PARAMSBGANDI_ID_LOCK, spvo);
	}
	/**
	 * Description:根据系统参数GroupId查询系统参数
	 */
	@Override
	public List<SysParameterVo> findSysParameterNew(SysParameterVo spvo)
			throws Exception {
		// Unchecked cast: queryForList returns a raw List, and the rows are assumed to map to
		// SysParameterVo.
		return (List<SysParameterVo>) this
				.getExtendSqlMapClientTemplate().queryForList(
						SELECT_PARAMS_BY_GROUPID_NEW, spvo);
	}
	
	
	@Override
	public SysParameterVo findSysParameterVo(SysParameterVo spvo)
			throws BusiException {
		// Runs the same statement as findSysParameterNew, but as a single-object query; any
		// failure, including a database error, is logged and reported as no_found_parameter_Error.
		SysParameterVo vo = null;
		try {
			vo = (SysParameterVo) this
					.getExtendSqlMapClientTemplate().queryForObject(
							SELECT_PARAMS_BY_GROUPID_NEW, spvo);
		} catch (Exception e) {
			logger.error("database find" + "error, erromessage="
					+ e.getMessage());
			throw new BusiDatabaseException(AppCode.no_found_parameter_Error);
		}
		return vo;
	}
	
	/**
	 * 根据groupId查询系统参数
	 * 
	 * @param spvo
	 * @param useCache
	 * @return List<SysParameterVo>
	 * @throws Exception
	 */
	@Override
	public List<SysParameterVo> findSysParameterNew(SysParameterVo spvo, boolean useCache)
			throws Exception {
		// true selects the statement keyed for cached reads; false falls through to the plain
		// uncached query, so both paths take the same criteria.
		if(useCache){
			return (List<SysParameterVo>) this
					.getExtendSqlMapClientTemplate().queryForList(
							SELECT_PARAMS_BY_GROUPID_NEW_USE_CACHE, spvo);
		}
		
		return findSysParameterNew(spvo);
	}

	/**
	 * Description:根据条件修改系统参数
	 */
	public ExtData<SysParameterVo> doUpdateSysParameter(SysParameterVo spvo,
			List<Filter> page) throws Exception {
		// Hands the template the update statement, the key field name "paramId", the SELECT_PARAM
		// query and the caller's filters; the template's helper returns the ExtData result.
		return this.getExtendSqlMapClientTemplate()
				.updateSingleExtendForExtData(UPDATE_PARAM, spvo, "paramId",
						SELECT_PARAM, page);
	}

	/**
	 * Description:根据条件修改系统参数
	 */
	public void updateSysParameterById(SysParameterVo spvo) throws Exception {
		// Plain update through UPDATE_PARAM with no result; the service's batch sequence allocator
		// writes its new counter value back through here.
		this.getExtendSqlMapClientTemplate().update(UPDATE_PARAM, spvo);

	}

	public void doUpdateSysParamValueSeriNoId(SysParameterVo spvo)
			throws Exception {
		// Runs the sequence-number update on its own; the service's findSysParamSeqNo calls this
		// first and then reads the row back.
		this.getExtendSqlMapClientTemplate().update(UPDATE_PARAM_VALUE_SEQNO,
				spvo);
	}
	
	/**
	 * Description:根据条件删除系统参数
	 */

	public ExtData<SysParameterVo> doDeleteSysParameter(SysParameterVo spvo,
			List<Filter> page) throws Exception {
		// Mirrors doUpdateSysParameter: delete statement, key field "paramId", then SELECT_PARAM
		// with the caller's filters to build the returned ExtData.
		return this.getExtendSqlMapClientTemplate()
				.deleteSingleExtendForExtData(DELETE_PARAM, spvo, "paramId",
						SELECT_PARAM, page);

	}

	/**
	 * Description:根据条件插入系统参数
	 */
	public void doInsertSysParameter(SysParameterVo spvo) throws Exception {
		this.getExtendSqlMapClientTemplate().insert(INSERT_PARAM, spvo);
	}

	public int findSysPamamterTxnTypeParamDesc(SysParameterVo spvo)
			throws BusiException {
		try {

			// The statement may return any scalar; it is turned into an int through its string
			// form.
			Object result = this.getExtendSqlMapClientTemplate().queryForObject(FIND_SYS_PARAM_DESC_BY_TXNTYPE, spvo);

			// No row gives 0. Otherwise, for example, "1" becomes 1. A non-numeric value makes
			// Integer.valueOf throw, which the catch below turns into a BusiDatabaseException.
			if (result == null) {
				return 0;
			} else {
				return Integer.valueOf(result.toString());
			}

		} catch (Exception e) {
			logger.error(
					"database findSysPamamterTxnTypeParamDesc() error, erromessage=" + e.getMessage());
			throw new BusiDatabaseException(AppCode.find_txn_type_by_param_desc);
		}

	}
	
	/**
	 * 根据系统参数ParamCategoryID查询系统参数
	 * 
	 * @param ParamCategoryID
	 * @return SysParameterVo
	 * @throws Exception
	 */
	@Override
	@Deprecated
	public SysParameterVo findSysParameterByName(String ParamCategoryID)
			throws Exception {
		// Takes a bare category-id string as the statement parameter instead of a SysParameterVo.
		return (SysParameterVo) this.getExtendSqlMapClientTemplate()
				.queryForObject(SELECT_PARAM_BY_GROUPID, ParamCategoryID);
	}

	/**
	 * 根据系统参数ParamId查询系统参数
	 * 
	 * @param paramId
	 * @return SysParameterVo
	 * @throws Exception
	 */
	@Deprecated
	public SysParameterVo findSysParameterByParamId(String paramId)
			throws Exception {
		// Not part of ISysParameterDao, so it is reachable only through this concrete class.
		return (SysParameterVo) this.getExtendSqlMapClientTemplate()
				.queryForObject(SELECT_PARAM_BY_ID, paramId);
	}
}
