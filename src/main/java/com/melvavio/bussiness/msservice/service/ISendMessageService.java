package com.melvavio.bussiness.msservice.service;

import com.melvavio.bussiness.msservice.entity.Message;
import com.melvavio.bussiness.msservice.entity.MessageOperation;

import java.util.List;

/**
 * 类描述：消息服务接口
 */
public interface ISendMessageService {

	/**
	 * 发送消息
	 * 
	 * @param messages
	 *            消息集合
	 * @return 返回消息集合(消息返回码)
	 */
	public List<Message> sendMessage(List<Message> messages) throws Exception;
	/**
	 * 发送消息
	 * 
	 * @param messages
	 *            消息集合
	 * @param operator
	 *            消息操作选项
	 * @return 返回消息集合(消息返回码)
	 */
	public List<Message> sendMessage(List<Message> messages, MessageOperation operator)throws Exception ;
	/**
	 * 收消息
	 */
	public Message receiveMessage(Message messages) throws Exception;
}
