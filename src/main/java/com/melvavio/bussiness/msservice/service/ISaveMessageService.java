/*
 * Service-layer view of the sent-message store, with the same query, insert and update operations
 * as ISaveMessageDao; the "do" prefix marks the two writes.
 */
package com.melvavio.bussiness.msservice.service;

import com.melvavio.bussiness.msservice.entity.DBMessageVo;
import com.melvavio.ibatis.util.vo.ExtData;
import com.melvavio.ibatis.util.vo.Filter;
import com.melvavio.ibatis.util.vo.Page;

import java.util.List;

public interface ISaveMessageService {
	
	ExtData<DBMessageVo> findSmsSend(List<Filter> lstFilter,Page page) throws Exception;	
	
	Long doInsertSmsSend(DBMessageVo dbMessage) throws Exception;
	
	int doUpdateSmsSend(DBMessageVo dbMessage) throws Exception;
}
