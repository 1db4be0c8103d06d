/*
 * Sends one HTML email per request over SMTP using Commons Email, with the server, credentials and
 * sender read from mailConfig.properties. The properties load once, in the static block, when the
 * class initialises, and every instance shares them. send starts from a success response and
 * switches it to failure with OTHER_ERROR only for encoding or EmailException errors. Anything
 * else, such as a non-numeric host_port, propagates to the caller.
 */
package com.melvavio.bussiness.msservice.core;

import com.melvavio.bussiness.msservice.core.entity.MsgRequest;
import com.melvavio.bussiness.msservice.core.entity.MsgResponse;
import com.melvavio.bussiness.msservice.entity.MessageCode;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.Properties;

import org.apache.commons.mail.EmailException;
import org.apache.commons.mail.HtmlEmail;

public class SendEmailCoreServiceImpl implements ISendMsgCoreService {

	static Properties pops = new Properties();
	static {
		try {
			InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream("mailConfig.properties");
			try {
				pops.load(in);
			} finally {
				in.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public MsgResponse send(MsgRequest msgRequest) throws Exception {

		HtmlEmail email = new HtmlEmail();

		MsgResponse msgResponse = new MsgResponse(true, null);

		try {
			email.setHostName(getPropertyValue("host_name"));
			email.setSmtpPort(Integer.parseInt(getPropertyValue("host_port")));
			email.setAuthentication(getPropertyValue("auth_mail"), getPropertyValue("auth_pswd"));
			email.setCharset("UTF-8");
			email.setFrom(getPropertyValue("from_mail"), getPropertyValue("from_name"));

			email.setSubject(msgRequest.getSubject());
			email.setHtmlMsg(msgRequest.getMessage());

			// 接收者
			email.addTo(msgRequest.getTargetNo());

			email.send();

		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			msgResponse.setIfSuccess(false);
			msgResponse.setErrCode(MessageCode.messageRepCode.OTHER_ERROR);
		} catch (EmailException e) {
			e.printStackTrace();
			msgResponse.setIfSuccess(false);
			msgResponse.setErrCode(MessageCode.messageRepCode.OTHER_ERROR);
		}

		return msgResponse;

	}

	private String getPropertyValue(String key) throws UnsupportedEncodingException {
		return getPropertyValue(key, "utf-8");
	}

	// 属性文件按 ISO8859-1 读入，需转回指定编码
	private String getPropertyValue(String key, String pagecode) throws UnsupportedEncodingException {
		String value = pops.getProperty(key);
		// Properties.load reads the file as ISO-8859-1, so re-encoding to those bytes and decoding
		// as UTF-8 restores text such as a non-Latin from_name saved as UTF-8 in the file.
		return new String(value.getBytes("ISO8859-1"), pagecode);
	}

}
