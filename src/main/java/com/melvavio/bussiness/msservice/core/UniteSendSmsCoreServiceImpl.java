/*
 * Sends an SMS through the same message web service as the email path, with business and system
 * flags from configuration. It uses message type "1" and an SmsParamBean carrying one target and
 * the content. Errors from sendMessage and a null reply both turn into a failed response with
 * OTHER_ERROR; the caller gets an exception only from steps before the try.
 */
package com.melvavio.bussiness.msservice.core;

import business.member.util.MessageServicePort;
import business.member.util.SpringCustUtil;

import com.melvavio.bussiness.msservice.core.entity.MsgRequest;
import com.melvavio.bussiness.msservice.core.entity.MsgResponse;
import com.melvavio.bussiness.msservice.entity.MessageCode;
import com.spring.webservice.BeanOfSendMessage;
import com.spring.webservice.IMessageService;
import com.spring.webservice.RetBeanOfSendMessage;
import com.spring.webservice.SendMessageType;
import com.spring.webservice.SendTargets;
import com.spring.webservice.SmsParamBean;

/**
 * 短信消息核心
 */
public class UniteSendSmsCoreServiceImpl implements ISendMsgCoreService {

	public MsgResponse send(MsgRequest msgRequest) throws Exception {

		BeanOfSendMessage message = new BeanOfSendMessage();
		message.setBizFlag(SpringCustUtil.getValue("bizFlag"));
		message.setSysFlag(SpringCustUtil.getValue("sysFlag"));

		SendMessageType type = new SendMessageType();
		type.getMessageType().add("1");
		message.setMessageTypes(type);

		SendTargets targets = new SendTargets();
		// The target list holds exactly the one number from the request, and no subject is set for
		// SMS.
		targets.getTarget().add(msgRequest.getTargetNo());

		SmsParamBean sparam = new SmsParamBean();
		sparam.setContent(msgRequest.getMessage());
		sparam.setTargets(targets);

		message.setSmsParamBean(sparam);
		IMessageService serviceSMS = new MessageServicePort().getCustServicePort();

		//兼容接收服务宕机情况
		MsgResponse response = new MsgResponse();
		try {
			RetBeanOfSendMessage sendMessage = serviceSMS.sendMessage(message);
			if (sendMessage != null) {
				// Only an exact "Y" marks success; the returned error code is copied as given.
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
