/*
 * Plain JUnit tests, with no Spring context, for the web-service security pieces. They check that
 * the CXF logging interceptors hide the password and mask card numbers in log output while passing
 * the message bytes through whole. They also check that the outbound auth handlers answer
 * signature callbacks with the configured key password, and that the Shiro out interceptor clears
 * the data-source key and leaves the subject unauthenticated. Log output is captured by attaching
 * a writer appender to each class's logger.
 */
package com.melvavio.bussiness.security.wssecurity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.melvavio.bussiness.security.wssecurity.util.IGetAutheInfoService;
import com.melvavio.common.dynamicdata.DynamicContextHolder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringWriter;

import javax.security.auth.callback.Callback;

import org.apache.commons.io.IOUtils;
import org.apache.cxf.message.Message;
import org.apache.cxf.message.MessageImpl;
import org.apache.log4j.Logger;
import org.apache.log4j.SimpleLayout;
import org.apache.log4j.WriterAppender;
import org.apache.shiro.SecurityUtils;
import org.apache.shiro.mgt.DefaultSecurityManager;
import org.apache.shiro.util.ThreadContext;
import org.apache.ws.security.WSPasswordCallback;
import org.junit.Test;

public class SecurityInterceptorsTest {

	/**
	 * The body holds two cardNo/relCardNo pairs of 19 digits. Masking keeps the first 6 and last 4
	 * digits and puts 9 stars between them (6+9+4=19), and the second pair must not appear in
	 * clear anywhere.
	 */
	private static final String SOAP = "<soap:Body><wsse:Password Type=\"PasswordText\">secret</wsse:Password>"
			+ "<cardNo>6222021234567890123</cardNo><relCardNo>6222029876543210987</relCardNo>"
			+ "<cardNo>6222025555555555555</cardNo><relCardNo>6222026666666666666</relCardNo></soap:Body>";

	private static StringWriter capture(Class<?> type) {
		StringWriter log = new StringWriter();
		// The appender is never removed, so it keeps receiving that logger's output after the
		// test. Each writer sees only what is logged after its creation.
		Logger.getLogger(type).addAppender(new WriterAppender(new SimpleLayout(), log));
		return log;
	}

	@Test
	public void inboundLogHidesThePasswordAndMasksCardNumbers() throws Exception {
		StringWriter log = capture(NoPwdLoggingInInterceptor.class);
		Message message = new MessageImpl();
		message.setContent(InputStream.class, new ByteArrayInputStream(SOAP.getBytes("UTF-8")));
		new NoPwdLoggingInInterceptor().handleMessage(message);

		assertFalse(log.toString().contains("secret"));
		assertTrue(log.toString().contains("<cardNo>622202*********0123</cardNo>"));
		assertTrue(log.toString().contains("<relCardNo>622202*********0987</relCardNo>"));
		assertFalse(log.toString().contains("6222025555555555555"));
		assertFalse(log.toString().contains("6222026666666666666"));
		// The interceptor reads the body to log it, so it must hand back a stream holding exactly
		// the same bytes.
		assertEquals(SOAP, IOUtils.toString(message.getContent(InputStream.class), "UTF-8"));
	}

	@Test
	public void outboundLogMasksCardNumbersAndTheMessageGoesOutWhole() throws Exception {
		StringWriter log = capture(NoPwdLoggingOutInterceptor.class);
		Message message = new MessageImpl();
		ByteArrayOutputStream wire = new ByteArrayOutputStream();
		message.setContent(OutputStream.class, wire);
		// The interceptor swaps in its own stream. The body is written only after handleMessage
		// returns, so the log is checked after close and the original stream must still receive
		// the whole body.
		new NoPwdLoggingOutInterceptor().handleMessage(message);
		OutputStream out = message.getContent(OutputStream.class);
		out.write(SOAP.getBytes("UTF-8"));
		out.close();

		assertTrue(log.toString().contains("<cardNo>622202*********0123</cardNo>"));
		assertFalse(log.toString().contains("6222021234567890123"));
		assertFalse(log.toString().contains("6222025555555555555"));
		assertEquals(SOAP, wire.toString("UTF-8"));
	}

	@Test
	public void outHandlersGiveTheConfiguredKeyPasswordToASignature() throws Exception {
		// Binding a security manager to this thread lets the handlers' Shiro calls work. The
		// finally block unbinds it so later tests on the same thread start clean.
		ThreadContext.bind(new DefaultSecurityManager());
		try {
			WsOutAuthHandler out = new WsOutAuthHandler();
			out.setKeyPassword("configured key password");
			WSPasswordCallback callback = new WSPasswordCallback("signer", WSPasswordCallback.SIGNATURE);
			out.handle(new Callback[] { callback });
			assertEquals("configured key password", callback.getPassword());

			WsTxnOutAuthHandler txnOut = new WsTxnOutAuthHandler();
			txnOut.setKeyPassword("configured key password");
			// The auth info service returns null here, and the signature callback must still get
			// the key password.
			txnOut.setAutheInfoService(new IGetAutheInfoService() {
				public Object getAutheInfo(Object user) {
					return null;
				}
			});
			callback = new WSPasswordCallback("signer", WSPasswordCallback.SIGNATURE);
			txnOut.handle(new Callback[] { callback });
			assertEquals("configured key password", callback.getPassword());
		} finally {
			ThreadContext.remove();
		}
	}

	@Test
	public void shiroOutInterceptorEndsTheCall() throws Exception {
		ThreadContext.bind(new DefaultSecurityManager());
		try {
			// A data-source key is set first, so the test can see the interceptor reset it to
			// null.
			DynamicContextHolder.setContextType("dataSource8");
			new WsShiroOutInterceptor().handleMessage(new MessageImpl());
			assertNull(DynamicContextHolder.getContextType());
			assertFalse(SecurityUtils.getSubject().isAuthenticated());
		} finally {
			ThreadContext.remove();
		}
	}
}
