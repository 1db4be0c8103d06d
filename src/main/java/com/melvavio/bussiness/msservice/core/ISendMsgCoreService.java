/*
 * Single-call contract for sending one message and reporting the outcome as a MsgResponse; it may
 * throw any exception.
 */
package com.melvavio.bussiness.msservice.core;

import com.melvavio.bussiness.msservice.core.entity.MsgRequest;
import com.melvavio.bussiness.msservice.core.entity.MsgResponse;

/**
 * 发送消息核心接口类
 */
public interface ISendMsgCoreService {
   MsgResponse  send( MsgRequest request)throws Exception;
}
