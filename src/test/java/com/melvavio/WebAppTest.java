/*
 * Boots the real webapp in embedded Jetty on a free loopback port and seeds web-service users into
 * two in-memory H2 databases. It then calls the running server over HTTP. The calls cover SOAP
 * through CXF proxies with a WS-Security UsernameToken, the Shiro login interceptor on the
 * client's inbound chain, an HTTP-invoker endpoint that answers only mapped client addresses, and
 * a filter that blanks requests with unsafe parameters. server, context and base are set once in
 * @BeforeClass and shared by every test. Every client helper reads base, so it only works after
 * startup.
 */
package com.melvavio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import business.member.util.SpringCustUtil;

import com.melvavio.bussiness.currencyService.service.ICurrencyParamService;
import com.melvavio.bussiness.msservice.entity.Message;
import com.melvavio.bussiness.msservice.service.ISendMessageService;
import com.melvavio.bussiness.security.wssecurity.WsOutAuthHandler;
import com.melvavio.bussiness.security.wssecurity.WsShiroInInterceptor;
import com.melvavio.bussiness.security.wssecurity.WsTxnOutAuthHandler;
import com.melvavio.bussiness.security.wssecurity.util.IGetAutheInfoService;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.security.auth.callback.CallbackHandler;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.apache.cxf.frontend.ClientProxy;
import org.apache.cxf.frontend.ClientProxyFactoryBean;
import org.apache.cxf.jaxb.JAXBDataBinding;
import org.apache.cxf.ws.security.wss4j.WSS4JOutInterceptor;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.message.BasicHeader;
import org.apache.shiro.SecurityUtils;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.datasource.DriverManagerDataSource;
import org.springframework.remoting.RemoteAccessException;
import org.springframework.remoting.httpinvoker.HttpComponentsHttpInvokerRequestExecutor;
import org.springframework.remoting.httpinvoker.HttpInvokerProxyFactoryBean;
import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.context.support.WebApplicationContextUtils;

/**
 * Starts the real webapp (src/main/webapp, its web.xml) in an embedded Jetty.
 */
public class WebAppTest {

	private static Server server;
	private static WebApplicationContext context;
	protected static String base;

	@BeforeClass
	public static void startWebapp() throws Exception {
		server = new Server(new InetSocketAddress("127.0.0.1", 0));
		WebAppContext webapp = new WebAppContext("src/main/webapp", "/");
		// Makes the webapp load classes from the test classpath first. The test and the webapp
		// then share classes and their static state, such as the Shiro SecurityUtils the login
		// test inspects.
		webapp.setParentLoaderPriority(true);
		server.setHandler(webapp);
		server.start();
		base = "http://127.0.0.1:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort();
		// Throws if the webapp started without a root Spring context, so a broken configuration
		// fails here rather than in each test.
		context = WebApplicationContextUtils.getRequiredWebApplicationContext(webapp.getServletContext());
		// merge ... key is H2's upsert, so rerunning the seed replaces the row instead of adding a
		// duplicate. This user backs the fixed-password handler test.
		sql("dataSource9", "merge into sys_parameter (param_category_id, param_id, param_val) key (param_category_id, param_id)"
				+ " values ('WS_USER', 'outuser', 'PASSWORD_PLACEHOLDER')");
		// This row goes into dataSource8 only. That is what makes the user8:dataSource9 call in
		// the first test fail.
		sql("dataSource8", "merge into sys_parameter (param_category_id, param_id, param_val) key (param_category_id, param_id)"
				+ " values ('WS_USER', 'user8', 'pw8')");
	}

	@AfterClass
	public static void stopWebapp() throws Exception {
		server.stop();
	}

	/**
	 * Opens a fresh DriverManagerDataSource on the named in-memory H2 database as sa with an empty
	 * password, for one update.
	 */
	private static void sql(String dataSource, String sql) {
		new JdbcTemplate(new DriverManagerDataSource("jdbc:h2:mem:" + dataSource, "sa", "")).update(sql);
	}

	/**
	 * The outbound WSS4J interceptor adds a plain-text UsernameToken for user and gets the
	 * password from the callback handler. The token user and the handler's own user name are set
	 * separately, which the refusal cases rely on.
	 */
	protected static ISendMessageService client(String user, CallbackHandler passwords) {
		Map<String, Object> security = new HashMap<String, Object>();
		security.put("action", "UsernameToken");
		security.put("passwordType", "PasswordText");
		security.put("user", user);
		security.put("passwordCallbackRef", passwords);
		ClientProxyFactoryBean factory = new ClientProxyFactoryBean();
		factory.setServiceClass(ISendMessageService.class);
		factory.setAddress(base + "/services/MessageService");
		factory.setDataBinding(new JAXBDataBinding());
		factory.getOutInterceptors().add(new WSS4JOutInterceptor(security));
		return (ISendMessageService) factory.create();
	}

	/**
	 * Sets a fixed user name and default password on the outbound handler. The name may carry a
	 * suffix, such as "user8:dataSource8", that differs from the token user.
	 */
	protected static WsTxnOutAuthHandler passwords(String user, String password) {
		WsTxnOutAuthHandler passwords = new WsTxnOutAuthHandler();
		passwords.setUserName(user);
		passwords.setDefaultPassword(password);
		return passwords;
	}

	/** A message the service refuses as incomplete, so the call needs no gateway. */
	private static String call(ISendMessageService service) throws Exception {
		// Only a type is set, with no targets or params. An authenticated call therefore comes
		// back with rep code "0001", while a failed authentication throws instead.
		Message message = new Message();
		message.setMessageType("SEND_SMS");
		List<Message> result = service.sendMessage(Collections.singletonList(message));
		// Exactly one message was sent, so only the first result is read.
		return result.get(0).getRepCode();
	}

	/**
	 * fail() throws AssertionError, which is an Error and not an Exception. It therefore escapes
	 * the catch, and only a real exception carrying the WS-Security fault text passes.
	 */
	private static void assertRefused(ISendMessageService service) {
		try {
			call(service);
			fail();
		} catch (Exception e) {
			assertTrue(e.getMessage(), e.getMessage().contains("security token could not be authenticated"));
		}
	}

	@Test
	public void soapCallNeedsTheRightUserAndPassword() throws Exception {
		// local/change-me is the accepted pair. The next three lines change only the password,
		// only the user, or add an empty suffix to the handler name, and each must be refused.
		assertEquals("0001", call(client("local", passwords("local", "change-me"))));
		assertRefused(client("local", passwords("local", "wrong")));
		assertRefused(client("nobody", passwords("nobody", "change-me")));
		assertRefused(client("local", passwords("local:", "change-me")));
		// user8 is a user of dataSource8 only
		assertEquals("0001", call(client("user8", passwords("user8:dataSource8", "pw8"))));
		assertRefused(client("user8", passwords("user8:dataSource9", "pw8")));
	}

	/** The README's example, against this server. */
	@Test
	public void readmeExampleSendsThroughTheSoapService() throws Exception {
		// Deleted first so that the read below sees only this call's output. deleteQuietly does
		// nothing if the file is absent.
		FileUtils.deleteQuietly(new File(SpringCustUtil.getValue("gateway.dir"), "outbox.txt"));

		WsTxnOutAuthHandler passwords = new WsTxnOutAuthHandler();
		passwords.setUserName("local");
		passwords.setDefaultPassword("change-me");
		Map<String, Object> security = new HashMap<String, Object>();
		security.put("action", "UsernameToken");
		security.put("passwordType", "PasswordText");
		security.put("user", "local");
		security.put("passwordCallbackRef", passwords);

		ClientProxyFactoryBean factory = new ClientProxyFactoryBean();
		factory.setServiceClass(ISendMessageService.class);
		factory.setAddress(base + "/services/MessageService");
		factory.setDataBinding(new JAXBDataBinding());
		factory.getOutInterceptors().add(new WSS4JOutInterceptor(security));
		ISendMessageService service = (ISendMessageService) factory.create();

		Message message = new Message();
		message.setMessageType("SEND_SMS_XW_MT");
		message.setTargets(Collections.singletonList("13800000000"));
		message.setParams(new String[] { "hello" });
		// "0000" means the full message, with type, one target and one parameter, was accepted.
		assertEquals("0000", service.sendMessage(Collections.singletonList(message)).get(0).getRepCode());
		// The outbox must hold exactly one tab-separated line ending in a newline, built from the
		// target and the single parameter.
		assertEquals("esms\t13800000000\thello\n",
				FileUtils.readFileToString(new File(SpringCustUtil.getValue("gateway.dir"), "outbox.txt"), "UTF-8"));
	}

	@Test
	public void txnOutHandlerLooksThePasswordUpByUserName() throws Exception {
		// No user name or default password is set. The handler must get the password for the token
		// user "local" from the context's user-info service.
		WsTxnOutAuthHandler passwords = new WsTxnOutAuthHandler();
		passwords.setAutheInfoService(autheInfoByUser());
		assertEquals("0001", call(client("local", passwords)));
	}

	/**
	 * Needs the shared context, so it works only after startWebapp has run.
	 */
	private static IGetAutheInfoService autheInfoByUser() {
		return (IGetAutheInfoService) context.getBean("autheInfoByUserService");
	}

	@Test
	public void outAuthHandlerSendsItsFixedPassword() throws Exception {
		// The handler is used unconfigured. Its fixed password matches the "outuser" row seeded at
		// startup, but not local's password.
		assertEquals("0001", call(client("outuser", new WsOutAuthHandler())));
		assertRefused(client("local", new WsOutAuthHandler()));
	}

	@Test
	public void shiroInInterceptorLogsTheConfiguredUserIn() throws Exception {
		// Added to the client's inbound chain, so it runs on the response in the test's own
		// thread. That is why the test can read the resulting Shiro subject directly.
		WsShiroInInterceptor login = new WsShiroInInterceptor();
		login.setUserName("local");
		login.setAutheInfoService(autheInfoByUser());
		ISendMessageService service = client("local", passwords("local", "change-me"));
		ClientProxy.getClient(service).getInInterceptors().add(login);
		// Logging out first ensures the isAuthenticated check below reflects this call and not an
		// earlier login.
		SecurityUtils.getSubject().logout();
		call(service);
		assertTrue(SecurityUtils.getSubject().isAuthenticated());
		assertEquals("local", SecurityUtils.getSubject().getPrincipal());

		// Same user, but with a default password of "wrong". The call must throw SecurityException
		// with exactly that message.
		WsShiroInInterceptor wrong = new WsShiroInInterceptor();
		wrong.setUserName("local");
		wrong.setDefaultPassWord("wrong");
		ISendMessageService refused = client("local", passwords("local", "change-me"));
		ClientProxy.getClient(refused).getInInterceptors().add(wrong);
		try {
			call(refused);
			fail();
		} catch (SecurityException e) {
			assertEquals("wrong password", e.getMessage());
		}
	}

	/** A call from the given local address that names the mapped 127.0.0.1 in X-Forwarded-For. */
	private static ICurrencyParamService currencyService(String fromIp) throws Exception {
		HttpInvokerProxyFactoryBean invoker = new HttpInvokerProxyFactoryBean();
		invoker.setServiceUrl(base + "/remoting/currencyParamService");
		invoker.setServiceInterface(ICurrencyParamService.class);
		invoker.setHttpInvokerRequestExecutor(new HttpComponentsHttpInvokerRequestExecutor(HttpClientBuilder.create()
				.setDefaultRequestConfig(RequestConfig.custom().setLocalAddress(InetAddress.getByName(fromIp)).build())
				.setDefaultHeaders(Collections.singletonList(new BasicHeader("X-Forwarded-For", "127.0.0.1"))).build()));
		// Outside a Spring container nothing calls afterPropertiesSet for us. It is the step that
		// builds the proxy getObject returns.
		invoker.afterPropertiesSet();
		return (ICurrencyParamService) invoker.getObject();
	}

	@Test
	public void httpInvokerServesMappedIpsOnly() throws Exception {
		// 12.5 in currency 156 must become 1250 inner units. compareTo ignores scale, so 1250 and
		// 1250.00 both pass.
		assertEquals(0, new BigDecimal("1250").compareTo(currencyService("127.0.0.1").displayUnit2InnerUnit("12.5", "156")));
		try {
			// 127.0.0.2 is not mapped, whatever the header says
			currencyService("127.0.0.2").displayUnit2InnerUnit("12.5", "156");
			// This AssertionError is not a RemoteAccessException, so it still fails the test if
			// the call succeeded.
			fail();
		} catch (RemoteAccessException e) {
			// the filter answered nothing
		}
	}

	/**
	 * Reads the whole body as UTF-8. The finally block closes the stream even if reading fails.
	 */
	private static String get(String path) throws IOException {
		InputStream in = new URL(base + path).openStream();
		try {
			return IOUtils.toString(in, "UTF-8");
		} finally {
			in.close();
		}
	}

	@Test
	public void unsafeParameterStopsTheRequest() throws Exception {
		// A plain WSDL request returns the service description. The same request with a name of
		// <script> or a'b (percent-encoded) must come back with an empty body.
		assertTrue(get("/services/MessageService?wsdl").contains("sendMessage"));
		assertEquals("", get("/services/MessageService?wsdl&name=%3Cscript%3E"));
		assertEquals("", get("/services/MessageService?wsdl&name=a%27b"));
	}
}
