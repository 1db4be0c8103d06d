/*
 * Implements the sent-message DAO by passing each call to the extended SQL map client template
 * under a fixed statement id in the smssend namespace. Reads go through a filtered, paged query
 * that yields ExtData. Writes pass the DBMessageVo itself as the parameter object.
 */
package com.melvavio.bussiness.msservice.dao;

import com.melvavio.bussiness.msservice.entity.DBMessageVo;
import com.melvavio.ibatis.util.ExtendSqlMapClientDaoSupport;
import com.melvavio.ibatis.util.vo.ExtData;
import com.melvavio.ibatis.util.vo.Filter;
import com.melvavio.ibatis.util.vo.Page;

import java.util.List;

public class SaveMessageDaoImpl extends ExtendSqlMapClientDaoSupport implements
		ISaveMessageDao {

	/**
	 * These ids are looked up by string at run time, so they must match the statement names in the
	 * SQL map. A rename on either side fails only when the call runs.
	 */
	private static final String select_sms_send = "smssend.select_sms_send";
	private static final String insert_sms_send = "smssend.insert_sms_send";
	private static final String update_sms_send = "smssend.update_sms_send";
		
	@Override
	public ExtData<DBMessageVo> findSmsSend(List<Filter> lstFilter, Page page)
			throws Exception {
		// This is an unchecked cast: the element type of ExtData is not verified here, so a
		// mismatch shows up later, where the items are read.
		return (ExtData<DBMessageVo>) getExtendSqlMapClientTemplate()
		.queryExtendForExtData(select_sms_send, lstFilter, page);
	}

	@Override
	public Long insertSmsSend(DBMessageVo dbMessage) throws Exception {		
		// Whatever the template's insert returns is cast to Long, so a key of another type would
		// throw ClassCastException here.
		return (Long)getExtendSqlMapClientTemplate().insert(insert_sms_send,dbMessage);
	}

	@Override
	public int updateSmsSend(DBMessageVo dbMessage) throws Exception {		
		return getExtendSqlMapClientTemplate().update(update_sms_send,dbMessage);
	}
}
