package com.melvavio.bussiness.basebusi.massage.service;

import com.melvavio.bussiness.basebusi.massage.entity.TxnMessageSend;

/***
 * 交易信息发送
 */
public interface ITxnMessageSendService {
	
	/***
	 * 发送交易信息短息
	 *
	 *@param txnMessage 交易信息对象
	 */
	public void sendTxnMessge(TxnMessageSend txnMessage) throws Exception;
	
}
