package com.melvavio.bussiness.sysparameter.service;

import com.melvavio.bussiness.sysparameter.entity.SysParameterVo;
import com.melvavio.ibatis.util.vo.ExtData;
import com.melvavio.ibatis.util.vo.Filter;
import com.melvavio.ibatis.util.vo.Page;
import com.melvavio.sys.entity.User;

import java.util.List;

/**
 * ClassName: ISysParameterService
 * Description:系统参数服务层接口类
 *
 */
public interface ISysParameterService {
	/**
	 * <ul>
	 * <li>方法类型:带参数的有返回值</li>
	 * </ul>
	 * 
	 * 根据条件分页查询系统参数
	 * 
	 * @param filter
	 * @param page
	 * @return ExtData<SysParameterVo> 扩展的vo，包含系统参数的vo以及分页 
	 * @throws Exception
	 */
	public ExtData<SysParameterVo> findsysParameter(List<Filter> filter,Page page)throws Exception;

	/**
	 * 根据条件查询系统参数
	 * 
	 * @param filter
	 * @return
	 * @throws Exception
	 */
	public ExtData<SysParameterVo> findsysParamByTxnList(List<Filter> filter)throws Exception;
	
	/**
	 * 根据参数groupId查询系统参数
	 * 
	 * @param spvo
	 * @return 
	 * @throws Exception
	 */
	public  SysParameterVo findSysParameterByGroupIdAndId(SysParameterVo spvo)throws Exception;

	/**
	 * 根据参数groupId查询系统参数（可加锁）
	 * 
	 * @param spvo
	 * @param lockMode
	 * @return
	 * @throws Exception
	 */
	public SysParameterVo findSysParameterByGroupIdAndId(SysParameterVo spvo, boolean lockMode) throws Exception;
	
	/**
	 * @功能介绍：
	 * 更新系统参数流水号后，查询并返回该系统参数
	 * 
	 * @param spvo
	 * @return
	 * @throws Exception
	 */
	public SysParameterVo findSysParamSeqNo(SysParameterVo spvo)throws Exception;
	
	/**
	 * 根据groupId查询系统参数
	 * 
	 * @param spvo
	 * @return List<SysParameterVo>
	 * @throws Exception
	 */
	public List<SysParameterVo> findSysParameterNew(SysParameterVo spvo)
			throws Exception;
	
	/**
	 * @功能介绍：批量分配流水号，锁定取出当前值并加上spvo中的增量，超过最大值时回绕
	 *  
	 * @param spvo
	 * @param paramMaxDesc 最大值
	 * @param numMaxDesc 回绕后的起始值
	 * @return
	 * @throws Exception
	 */
	public SysParameterVo doGetSysParamSeqByBatch(SysParameterVo spvo,Long paramMaxDesc,Long numMaxDesc)throws Exception;
	
	/**
	 * 更新系统参数，并进行单位换算
	 * @param spvo
	 * @param page 查询条件
	 * @param user
	 * @return
	 * @throws Exception
	 */
	public ExtData<SysParameterVo> doUpdateSysParameter(SysParameterVo spvo,List<Filter> page,User user)throws Exception;

	/**
	 * 删除系统参数
	 * 
	 * @param spvo
	 * @param page
	 * @param user
	 * @return
	 * @throws Exception
	 */
	public ExtData<SysParameterVo> doDeleteSysParameter(SysParameterVo spvo,List<Filter> page,User user)throws Exception;
	
	/**
	 * 通过系统参数value查系统参数的id和categoryId
	 * 
	 * @param spvo
	 * @return
	 * @throws Exception
	 */
	public SysParameterVo findSysParameterByValue(SysParameterVo spvo)throws Exception;
	
	/**
	 * @功能描述：根据目标卡状态查询可用的当前卡状态
	 * @param curCardStat
	 * @return
	 * @throws Exception String
	 */
	public String findAvlbCurrentCardStateByTargetState(String curCardStat)throws Exception;
	
	/**
	 * The implementation rejects a null VO or a blank category id. When blank, it fills in a
	 * generated paramId and status "00". The result wraps only the inserted VO, not a reloaded
	 * list.
	 */
	public ExtData<SysParameterVo> doInsertSysParameter(SysParameterVo spvo,User user)throws Exception;
	
	/**
	 * Lookup by category id passed as a bare string. Superseded by the VO-based lookups above.
	 */
	@Deprecated
	public SysParameterVo findSysParameterByName(String ParamCategoryID)throws Exception;
	/**
	 * The implementation is a plain row update through updateSysParameterById. It does no
	 * sequence-number handling.
	 */
	@Deprecated
	public void updateSysParameterBySysSeqNo(SysParameterVo spvo)throws Exception;
	
	/**
	 * 
	 * @功能描述：根据paramCategoryId&paramId查询paramVal
	 * @param categoryId
	 * @param id
	 * @return
	 * @throws Exception String
	 */
	public String findParamValueByPID(String categoryId,String id)throws Exception;
}
