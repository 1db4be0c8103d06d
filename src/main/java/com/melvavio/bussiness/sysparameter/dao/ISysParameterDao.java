package com.melvavio.bussiness.sysparameter.dao;

import com.melvavio.bussiness.sysparameter.entity.SysParameterVo;
import com.melvavio.common.Exception.BusiException;
import com.melvavio.ibatis.util.vo.ExtData;
import com.melvavio.ibatis.util.vo.Filter;
import com.melvavio.ibatis.util.vo.Page;

import java.util.List;

/**
 * ClassName: ISysParameterDao
 * Description:系统参数dao层接口类
 *
 */

public interface ISysParameterDao {
	/**
	 * <ul>
	 * <li>方法类型:带参数的有返回值的数据库操作</li>
	 * </ul>
	 * 
	 * 根据条件筛选查询系统参数
	 * 
	 * @param filter
	 * @param page
	 * @return ExtData<SysParameterVo> 扩展的vo，包含系统参数的vo以及分页
	 * @throws Exception
	 */
	public ExtData<SysParameterVo> findsysParameter(List<Filter> filter,
			Page page) throws Exception;
	
	/**
	 * Same filter query as the paged overload, but with no Page. The implementation runs the same
	 * SELECT_PARAM statement through queryExtendForExtDataALL instead of the paged call.
	 */
	public ExtData<SysParameterVo> findsysParameter(List<Filter> filter) throws Exception;

	/**
	 * <ul>
	 * <li>方法类型:带参数的有返回值的数据库操作</li>
	 * </ul>
	 * 
	 * 根据系统参数VO中的value查询系统参数
	 * 
	 * @param spvo
	 * @return SysParameterVo
	 * @throws Exception
	 */

	public SysParameterVo findSysParameterByValue(SysParameterVo spvo)
			throws Exception;

	/**
	 * <ul>
	 * <li>方法类型:带参数的有返回值的数据库操作</li>
	 * </ul>
	 * 
	 * 根据系统参数groupId和Id查询系统参数
	 * 
	 * @param spvo
	 * @return SysParameterVo
	 * @throws Exception
	 */
	public SysParameterVo findSysParameterByGroupIdAndId(SysParameterVo spvo)
			throws Exception;
	/**
	 * 
	 * 根据系统参数groupId和Id查询系统参数，并锁定该记录
	 * 
	 * @param spvo
	 * @return SysParameterVo
	 * @throws Exception
	 */
	public SysParameterVo findSysParameterByGroupIdAndIdLock(SysParameterVo spvo)
			throws Exception;
	
	/**
	 * 
	 * @功能描述：根据paramCategoryId&paramId查询paramVal
	 * @param categoryId
	 * @param paramId
	 * @return
	 * @throws Exception String
	 */
	public String findParamValueByPID(String categoryId,String paramId) throws Exception;
	
	/**
	 * 
	 * 根据groupId查询系统参数
	 * 
	 * @param spvo
	 * @return List<SysParameterVo>
	 * @throws Exception
	 */
	public List<SysParameterVo> findSysParameterNew(SysParameterVo spvo)
			throws Exception;

	/**
	 * <ul>
	 * <li>方法类型:带参数的有返回值的数据库操作</li>
	 * <li>异常码：9041</li>
	 * <li>异常描述：数据库异常，请检查数据库表</li>
	 * <li>异常信息：DB查询数据库失败</li>
	 * </ul>
	 * 
	 * 根据系统参数groupId查询系统参数
	 * 
	 * @param spvo
	 * @return SysParameterVo
	 * @throws BusiException
	 */
	public SysParameterVo findSysParameterVo(SysParameterVo spvo) throws BusiException;
	/**
	 * 
	 * 根据groupId查询系统参数
	 * 
	 * @param spvo
	 * @param useCache 是否使用缓存
	 * @return List<SysParameterVo>
	 * @throws Exception
	 */
	public List<SysParameterVo> findSysParameterNew(SysParameterVo spvo, boolean useCache)
			throws Exception;
	/**
	 * <ul>
	 * <li>方法类型:带参数的有返回值的数据库操作</li>
	 * </ul>
	 * 
	 * 修改系统参数
	 * 
	 * @param spvo
	 * @param page
	 * @return ExtData<SysParameterVo> 扩展的vo，包含系统参数的vo以及分页
	 * @throws Exception
	 */

	public ExtData<SysParameterVo> doUpdateSysParameter(SysParameterVo spvo,
			List<Filter> page) throws Exception;
	
	/**
	 * 修改系统参数
	 * 
	 * @param spvo
	 * @throws Exception
	 */

	public void updateSysParameterById(SysParameterVo spvo) throws Exception;

	/**
	 * 修改系统参数流水号
	 */

	public void doUpdateSysParamValueSeriNoId(SysParameterVo spvo) throws Exception;

	/**
	 * <ul>
	 * <li>方法类型:带参数的有返回值的数据库操作</li>
	 * </ul>
	 * 
	 * 删除系统参数
	 * 
	 * @param spvo
	 * @param page
	 * @return ExtData<SysParameterVo> 扩展的vo，包含系统参数的vo以及分页
	 * @throws Exception
	 */

	public ExtData<SysParameterVo> doDeleteSysParameter(SysParameterVo spvo,
			List<Filter> page) throws Exception;

	/**
	 * 插入系统参数
	 * 
	 * @throws Exception
	 */
	public void doInsertSysParameter(SysParameterVo spvo) throws Exception;
	/**
	 * <ul>
     * <li>方法类型:带参数的有返回值的数据库操作</li>
     * </ul>
     *    查找某个交易行选卡 0:系统参数不存在或值为“0”，1:系统参数存在且值为“1”
     *
	 * @param spvo
	 * @return
	 * @throws BusiException
	 */
	public int findSysPamamterTxnTypeParamDesc(SysParameterVo spvo) throws BusiException;
	
	/**
	 * @deprecated
	 * <ul>
	 * <li>方法类型:带参数的有返回值的数据库操作</li>
	 * </ul>
	 * 
	 * 根据系统参数的Name查询系统参数
	 * 
	 * @param ParamCategoryID
	 * @return SysParameterVo
	 * @throws Exception
	 */
	@Deprecated
	public SysParameterVo findSysParameterByName(String ParamCategoryID)
			throws Exception;
}
