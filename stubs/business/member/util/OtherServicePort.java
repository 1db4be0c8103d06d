/*
 * Stand-in for the SMS web service's generated client, which is not to be had: it delivers the
 * message to the outbox of GatewayFolder.
 */
package business.member.util;

import business.otherservice.sendSMS.RetBeanOfSendSMS;
import business.otherservice.sendSMS.SmsBeanOfSendSMS;

public class OtherServicePort {

	public OtherServicePort getCustServicePort() {
		return this;
	}

	public RetBeanOfSendSMS sendSMS(SmsBeanOfSendSMS request) {
		boolean sent = GatewayFolder.send("ws-sms", request.getPhoneNo(), request.getSmsContent());
		RetBeanOfSendSMS ret = new RetBeanOfSendSMS();
		ret.setIfSuccess(sent ? "Y" : "N");
		ret.setErrCode(sent ? null : "9999");
		return ret;
	}
}
