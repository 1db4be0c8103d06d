/*
 * Stand-in for the unified message platform's generated web service client, which is not to be
 * had: it delivers each SMS or mail target to the outbox of GatewayFolder.
 */
package business.member.util;

import com.spring.webservice.BeanOfSendMessage;
import com.spring.webservice.IMessageService;
import com.spring.webservice.RetBeanOfSendMessage;

public class MessageServicePort implements IMessageService {

	public IMessageService getCustServicePort() {
		return this;
	}

	public RetBeanOfSendMessage sendMessage(BeanOfSendMessage message) {
		boolean sent = true;
		if (message.getSmsParamBean() != null) {
			for (String target : message.getSmsParamBean().getTargets().getTarget()) {
				sent &= GatewayFolder.send("unite-sms", target, message.getSmsParamBean().getContent());
			}
		}
		if (message.getEmailParamBean() != null) {
			for (String target : message.getEmailParamBean().getTargets().getTarget()) {
				sent &= GatewayFolder.send("unite-mail", target,
						message.getEmailParamBean().getSubject() + "\t" + message.getEmailParamBean().getContent());
			}
		}
		RetBeanOfSendMessage ret = new RetBeanOfSendMessage();
		ret.setIfSuccess(sent ? "Y" : "N");
		ret.setErrCode(sent ? null : "9999");
		return ret;
	}
}
