/*
 * Contract for fetching received messages: one call takes a ReceiveMsgRequest and returns them as
 * a list of ReceiveMsgResponse.
 */
package com.melvavio.bussiness.msservice.core;

import com.melvavio.bussiness.msservice.core.entity.ReceiveMsgRequest;
import com.melvavio.bussiness.msservice.core.entity.ReceiveMsgResponse;

import java.util.List;

/**
 * 接收消息核心接口类
 */
public interface IRecdiveMsgCoreService {
	List<ReceiveMsgResponse> receive(ReceiveMsgRequest request) throws Exception;
}
