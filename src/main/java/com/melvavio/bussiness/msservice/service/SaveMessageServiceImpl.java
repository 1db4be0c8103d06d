/*
 * Passes each service call straight to the injected ISaveMessageDao with no extra logic, so
 * results and exceptions come back unchanged.
 */
package com.melvavio.bussiness.msservice.service;

import com.melvavio.bussiness.msservice.dao.ISaveMessageDao;
import com.melvavio.bussiness.msservice.entity.DBMessageVo;
import com.melvavio.ibatis.util.vo.ExtData;
import com.melvavio.ibatis.util.vo.Filter;
import com.melvavio.ibatis.util.vo.Page;

import java.util.List;

public class SaveMessageServiceImpl implements ISaveMessageService{
	/**
	 * Injected through setDao. Every method dereferences it, so it must be set before the first
	 * call or a NullPointerException follows.
	 */
	private ISaveMessageDao dao;
	
	@Override
	public ExtData<DBMessageVo> findSmsSend(List<Filter> lstFilter,
			Page page) throws Exception {
		return dao.findSmsSend(lstFilter, page);
	}	
	@Override
	public Long doInsertSmsSend(DBMessageVo dbMessage) throws Exception {
		return dao.insertSmsSend(dbMessage);
	}
	@Override
	public int doUpdateSmsSend(DBMessageVo dbMessage) throws Exception {		
		return dao.updateSmsSend(dbMessage);
	}
	public ISaveMessageDao getDao() {
		return dao;
	}
	public void setDao(ISaveMessageDao dao) {
		this.dao = dao;
	}
}
