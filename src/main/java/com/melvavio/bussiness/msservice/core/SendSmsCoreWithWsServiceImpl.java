/*
 * Sends one SMS per request through the OtherServicePort web service client, taking the system
 * flag from configuration. A null reply maps to failure with OTHER_ERROR. Otherwise success means
 * an ifSuccess of "Y" in any case, and the service's error code is passed through.
 */
package com.melvavio.bussiness.msservice.core;

import business.member.util.OtherServicePort;
import business.member.util.SpringCustUtil;
import business.otherservice.sendSMS.RetBeanOfSendSMS;
import business.otherservice.sendSMS.SmsBeanOfSendSMS;

import com.melvavio.bussiness.msservice.core.entity.MsgRequest;
import com.melvavio.bussiness.msservice.core.entity.MsgResponse;
import com.melvavio.bussiness.msservice.entity.MessageCode;

public class SendSmsCoreWithWsServiceImpl  implements ISendMsgCoreService {
      public MsgResponse send(MsgRequest msgRequest) throws Exception {
        OtherServicePort client =new OtherServicePort();
	    SmsBeanOfSendSMS request = new SmsBeanOfSendSMS();
        // 发送短信手机号码
        request.setPhoneNo(msgRequest.getTargetNo());
        // 业务标识
        request.setBizFlag(9);
        // 系统标识
        request.setSysFlag(Integer.valueOf(SpringCustUtil.getValue("sysFlag")));
        request.setSmsContent(msgRequest.getMessage());
		// No try block here, so exceptions from the web service call reach the caller instead of
		// becoming OTHER_ERROR.
		RetBeanOfSendSMS result = client.getCustServicePort().sendSMS(request);
		if(result!=null){
        return new MsgResponse("Y".equalsIgnoreCase(result.getIfSuccess()), result.getErrCode());
		}else{
		 return new MsgResponse(false, MessageCode.messageRepCode.OTHER_ERROR);
		}
      }
}
