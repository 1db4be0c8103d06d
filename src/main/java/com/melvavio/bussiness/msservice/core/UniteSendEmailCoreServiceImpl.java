/*
 * Sends an email through the shared message web service. It fills a BeanOfSendMessage with
 * configured business and system flags, message type "2" and an EmailParamBean holding one target,
 * the subject and the content. Only the sendMessage call sits in the try, so a failure there, or a
 * null reply, becomes an unsuccessful response with OTHER_ERROR rather than an exception.
 */
package com.melvavio.bussiness.msservice.core;

import business.member.util.MessageServicePort;
import business.member.util.SpringCustUtil;

import com.melvavio.bussiness.msservice.core.entity.MsgRequest;
import com.melvavio.bussiness.msservice.core.entity.MsgResponse;
import com.melvavio.bussiness.msservice.entity.MessageCode;
import com.spring.webservice.BeanOfSendMessage;
import com.spring.webservice.EmailParamBean;
import com.spring.webservice.IMessageService;
import com.spring.webservice.RetBeanOfSendMessage;
import com.spring.webservice.SendMessageType;
import com.spring.webservice.SendTargets;

/**
 * 邮件消息核心
 */
public class UniteSendEmailCoreServiceImpl implements ISendMsgCoreService {

	public MsgResponse send(MsgRequest msgRequest) throws Exception {

		BeanOfSendMessage message = new BeanOfSendMessage();
		message.setBizFlag(SpringCustUtil.getValue("bizFlag"));
		message.setSysFlag(SpringCustUtil.getValue("sysFlag"));

		SendMessageType type = new SendMessageType();
		type.getMessageType().add("2");
		message.setMessageTypes(type);

		EmailParamBean eparam = new EmailParamBean();

		SendTargets targets = new SendTargets();
		targets.getTarget().add(msgRequest.getTargetNo());
		eparam.setTargets(targets);
		eparam.setContent(msgRequest.getMessage());
		eparam.setSubject(msgRequest.getSubject());

		eparam.setAccountMarket("3");

		message.setEmailParamBean(eparam);

		// Built outside the try, so a failure creating the service port still propagates to the
		// caller.
		IMessageService serviceEmail = new MessageServicePort().getCustServicePort();
		//兼容接收服务宕机情况
		MsgResponse response = new MsgResponse();
		try {
			RetBeanOfSendMessage sendMessage = serviceEmail.sendMessage(message);
			if (sendMessage != null) {
				// Case-sensitive and null-safe: only exactly "Y" counts as success, so "y" or null
				// yields false, while the service's error code is copied either way.
				response.setIfSuccess(sendMessage.getIfSuccess()!=null&&sendMessage.getIfSuccess().equals("Y"));
				response.setErrCode(sendMessage.getErrCode());
			} else {
				response.setIfSuccess(false);
				response.setErrCode(MessageCode.messageRepCode.OTHER_ERROR);
			}
		} catch (Exception e) {
			response.setIfSuccess(false);
			response.setErrCode(MessageCode.messageRepCode.OTHER_ERROR);
		}

		return response;
	}

}
