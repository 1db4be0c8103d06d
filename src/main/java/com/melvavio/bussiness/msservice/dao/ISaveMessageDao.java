/*
 * Declares data access for stored sent-message records held as DBMessageVo: a filtered, paged
 * query, an insert that returns a Long and an update that returns an int.
 */
package com.melvavio.bussiness.msservice.dao;

import com.melvavio.bussiness.msservice.entity.DBMessageVo;
import com.melvavio.ibatis.util.vo.ExtData;
import com.melvavio.ibatis.util.vo.Filter;
import com.melvavio.ibatis.util.vo.Page;

import java.util.List;

public interface ISaveMessageDao {
	/**
	 * 根据filter条件分页查询
	 */
	ExtData<DBMessageVo> findSmsSend(List<Filter> lstFilter,Page page)throws Exception;
	
	Long insertSmsSend(DBMessageVo dbMessage) throws Exception;
	
	int updateSmsSend(DBMessageVo dbMessage) throws Exception;
}
