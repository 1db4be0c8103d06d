/*
 * Carries the two identifiers a transaction message send needs; TxnMessageSendServiceImpl rejects
 * either being null.
 */
package com.melvavio.bussiness.basebusi.massage.entity;

public class TxnMessageSend {

	//系统流水号
	private String sysSeqNo;
	//模块号
	private String modelNo;
	
	public String getSysSeqNo() {
		return sysSeqNo;
	}
	public void setSysSeqNo(String sysSeqNo) {
		this.sysSeqNo = sysSeqNo;
	}
	public String getModelNo() {
		return modelNo;
	}
	public void setModelNo(String modelNo) {
		this.modelNo = modelNo;
	}
	
}
