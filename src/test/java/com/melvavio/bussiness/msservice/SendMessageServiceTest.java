package com.melvavio.bussiness.msservice;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import business.member.util.SpringCustUtil;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;
import com.melvavio.bussiness.msservice.entity.DBMessageVo;
import com.melvavio.bussiness.msservice.entity.Message;
import com.melvavio.bussiness.msservice.entity.MessageOperation;
import com.melvavio.bussiness.msservice.service.ISaveMessageService;
import com.melvavio.bussiness.msservice.service.ISendMessageService;
import com.melvavio.bussiness.sysparameter.entity.SysParameterVo;
import com.melvavio.bussiness.sysparameter.service.ISysParameterService;
import com.melvavio.common.tools.MethodTimeAdvice;
import com.melvavio.ibatis.util.vo.Filter;
import com.melvavio.sys.entity.User;

import java.io.File;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.mail.internet.MimeMessage;

import org.apache.commons.codec.binary.Hex;
import org.apache.commons.io.FileUtils;
import org.apache.log4j.Logger;
import org.apache.log4j.SimpleLayout;
import org.apache.log4j.WriterAppender;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
public class SendMessageServiceTest {

	private static final File GATEWAY = new File(SpringCustUtil.getValue("gateway.dir"));
	/**
	 * The server is static because it is started and stopped by the static class hooks. One server
	 * serves the whole class, so mails received in one test stay visible in later ones.
	 */
	private static GreenMail smtp;

	@Autowired
	private ISendMessageService service;

	@Autowired
	private ISaveMessageService saveMessageService;

	@Autowired
	private ISysParameterService sysParameterService;

	@BeforeClass
	public static void startSmtp() {
		smtp = new GreenMail(new ServerSetup(2525, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));
		smtp.setUser("basebusi@localhost", "basebusi", "change-me");
		smtp.start();
	}

	@AfterClass
	public static void stopSmtp() {
		smtp.stop();
	}

	@Before
	public void emptyGateway() throws Exception {
		// Commons IO returns quietly when the directory is already absent. Wiping it stops one
		// test's outbox lines from shifting the indexes another test reads.
		FileUtils.deleteDirectory(GATEWAY);
	}

	/**
	 * Every message built here goes to the same two targets in this order, so each successful send
	 * writes two outbox lines: a@localhost first, then b@localhost.
	 */
	private static Message message(String type, String... params) {
		Message message = new Message();
		message.setMessageType(type);
		message.setParams(params);
		message.setSubject("subject of " + type);
		message.setTargets(Arrays.asList("a@localhost", "b@localhost"));
		return message;
	}

	private static MessageOperation operation(String saveFlag, String safeLevel) {
		MessageOperation operation = new MessageOperation();
		operation.setSaveFlag(saveFlag);
		operation.setSafeLevel(safeLevel);
		return operation;
	}

	/**
	 * Reading throws if outbox.txt was never written, so a caller also relies on the service
	 * having produced at least one line.
	 */
	private static List<String> outbox() throws Exception {
		return Files.readAllLines(new File(GATEWAY, "outbox.txt").toPath(), StandardCharsets.UTF_8);
	}

	/**
	 * Looks up one saved row by its numeric id. A null page means no paging, and the first match
	 * is taken.
	 */
	private DBMessageVo saved(String id) throws Exception {
		List<Filter> filter = new ArrayList<Filter>(Arrays.asList(new Filter("id", "numeric", id, "eq")));
		return saveMessageService.findSmsSend(filter, null).getRoot().get(0);
	}

	/**
	 * The template is stored under category SMS_MODEL with the model number as its id.
	 * Placeholders such as #1# are filled from the message params in order.
	 */
	private void template(String modelNo, String text) throws Exception {
		SysParameterVo vo = new SysParameterVo("SMS_MODEL", modelNo);
		vo.setParamVal(text);
		User user = new User();
		user.setUserID("tester");
		sysParameterService.doInsertSysParameter(vo, user);
	}

	@Test
	public void everyTypeReachesItsGatewayForEachTarget() throws Exception {
		// This overload takes no operation. The five types split by route: only SEND_EMAIL goes
		// over SMTP, giving one mail per target. The other four each write one tab-separated
		// outbox line per target, in list order, prefixed unite-mail, ws-sms, unite-sms and esms.
		// Only the unite-mail lines also carry the subject.
		List<Message> sent = service.sendMessage(Arrays.asList(message("SEND_EMAIL", "mail body"),
				message("SEND_EMAIL_SLT", "unite mail"), message("SEND_SMS", "ws sms"),
				message("SEND_SMS_SLT", "unite sms"), message("SEND_SMS_XW_MT", "gateway sms")));
		for (Message message : sent) {
			assertEquals(message.getMessageType(), "0000", message.getRepCode());
		}
		MimeMessage[] mails = smtp.getReceivedMessages();
		assertEquals(2, mails.length);
		assertEquals("subject of SEND_EMAIL", mails[0].getSubject());
		assertTrue(GreenMailUtil.getBody(mails[0]).contains("mail body"));
		assertEquals(Arrays.asList("unite-mail\ta@localhost\tsubject of SEND_EMAIL_SLT\tunite mail",
				"unite-mail\tb@localhost\tsubject of SEND_EMAIL_SLT\tunite mail",
				"ws-sms\ta@localhost\tws sms", "ws-sms\tb@localhost\tws sms",
				"unite-sms\ta@localhost\tunite sms", "unite-sms\tb@localhost\tunite sms",
				"esms\ta@localhost\tgateway sms", "esms\tb@localhost\tgateway sms"), outbox());
	}

	@Test
	public void failingGatewayGives9999() throws Exception {
		// Creating a directory named outbox.txt makes writing that file fail. The test expects
		// repCode 9999, and the saved copy stays in state "01" instead of "00".
		new File(GATEWAY, "outbox.txt").mkdirs();
		Message message = message("SEND_SMS_XW_MT", "lost");
		service.sendMessage(Arrays.asList(message), operation("1", null));
		assertEquals("9999", message.getRepCode());
		assertEquals("01", saved(message.getSaveMesIds().get(0)).getSendState());
	}

	@Test
	public void templateIsFilledAndMaskedOnlyInTheSavedCopy() throws Exception {
		template("CODE_TPL", "code #1# for #2#");
		// A "||1" suffix marks a param to be masked in the saved showContent, while "||0" or no
		// suffix keeps it clear. Traced: "code #1# for #2#" with 123456 and alice is sent as "code
		// 123456 for alice" and saved as "code **** for alice". Without a template the params are
		// joined, "ab"+"cd" into "abcd", and saved masked as "ab****".
		Message withTemplate = message("SEND_SMS_XW_MT", "123456||1", "alice||0");
		withTemplate.setModelNo("CODE_TPL");
		Message withoutTemplate = message("SEND_SMS_XW_MT", "ab", "cd||1");
		service.sendMessage(Arrays.asList(withTemplate, withoutTemplate), operation("1", null));

		assertEquals("esms\ta@localhost\tcode 123456 for alice", outbox().get(0));
		assertEquals("esms\ta@localhost\tabcd", outbox().get(2));
		// One saved id is kept per target, in target order, so index 1 is the copy for
		// b@localhost.
		assertEquals(2, withTemplate.getSaveMesIds().size());
		DBMessageVo saved = saved(withTemplate.getSaveMesIds().get(1));
		assertEquals("code 123456 for alice", saved.getContent());
		assertEquals("code **** for alice", saved.getShowContent());
		assertEquals("b@localhost", saved.getTargetNo());
		assertEquals("00", saved.getSendState());
		// Sent messages are expected to be saved with smsType "01" and momtType "1"; received ones
		// get momtType "0".
		assertEquals("01", saved.getSmsType());
		assertEquals("1", saved.getMomtType());
		assertEquals("ab****", saved(withoutTemplate.getSaveMesIds().get(0)).getShowContent());
	}

	@Test
	public void incompleteMessagesAreRefusedAndTheRestIsSent() throws Exception {
		// Each message breaks one rule. A missing type, targets or params, a blank param, or an
		// unknown type all give 0001. A param that splits into three parts on "||" gives 0002.
		// Only the good message reaches the outbox, giving 2 lines, so refused messages do not
		// stop the rest of the list.
		Message noType = message(null, "x");
		Message noTargets = message("SEND_SMS_XW_MT", "x");
		noTargets.setTargets(null);
		Message noParams = message("SEND_SMS_XW_MT");
		noParams.setParams(null);
		Message blankParam = message("SEND_SMS_XW_MT", "x", " ");
		Message threeParts = message("SEND_SMS_XW_MT", "a||b||c");
		Message unknownType = message("NO_SUCH_TYPE", "x");
		Message good = message("SEND_SMS_XW_MT", "fine");
		service.sendMessage(Arrays.asList(noType, noTargets, noParams, blankParam, threeParts, unknownType, good));
		assertEquals("0001", noType.getRepCode());
		assertEquals("0001", noTargets.getRepCode());
		assertEquals("0001", noParams.getRepCode());
		assertEquals("0001", blankParam.getRepCode());
		assertEquals("0002", threeParts.getRepCode());
		assertEquals("0001", unknownType.getRepCode());
		assertEquals("0000", good.getRepCode());
		assertEquals(2, outbox().size());
	}

	@Test
	public void safeLevelTwoSavesTheContentEncrypted() throws Exception {
		Message message = message("SEND_SMS_XW_MT", "secret pin 4321");
		service.sendMessage(Arrays.asList(message), operation("1", "2"));
		// Safe level 2 still sends the plain text; only the saved copy is encrypted.
		assertEquals("esms\ta@localhost\tsecret pin 4321", outbox().get(0));

		DBMessageVo saved = saved(message.getSaveMesIds().get(0));
		assertEquals(saved.getContent(), saved.getShowContent());
		assertEquals("2", saved.getSmsLevel());
		// The saved content is expected to be hex of DESede ECB ciphertext without padding, under
		// the hex key from hsm.zmk. NoPadding needs whole 8-byte blocks, so the 15-byte text
		// "secret pin 4321" comes back with one trailing space, making 16 bytes.
		Cipher cipher = Cipher.getInstance("DESede/ECB/NoPadding");
		cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(Hex.decodeHex(SpringCustUtil.getValue("hsm.zmk").toCharArray()), "DESede"));
		byte[] clear = cipher.doFinal(Hex.decodeHex(saved.getContent().toCharArray()));
		assertArrayEquals("secret pin 4321 ".getBytes(), clear);
	}

	@Test
	public void oneOperationAppliesToEveryMessageAndIsTimed() throws Exception {
		StringWriter log = new StringWriter();
		// The appender on the MethodTimeAdvice logger captures the timing entry. The test expects
		// that entry to name the sendMessage overload that takes an operation.
		Logger.getLogger(MethodTimeAdvice.class).addAppender(new WriterAppender(new SimpleLayout(), log));
		MessageOperation operation = operation("1", null);
		operation.setSleepTime(15L);
		Message first = message("SEND_SMS_SLT", "one");
		Message second = message("SEND_SMS", "two");
		service.sendMessage(Arrays.asList(first, second), operation);
		// One operation object is applied to both messages, and each one yields a saved id per
		// target.
		assertEquals(2, first.getSaveMesIds().size());
		assertEquals(2, second.getSaveMesIds().size());
		assertTrue(log.toString(), log.toString().contains("SendMessageServiceImpl.sendMessage(List,MessageOperation)"));
	}

	@Test
	public void receivedMessagesAreTakenFromTheInboxAndSaved() throws Exception {
		GATEWAY.mkdirs();
		// Each inbox line holds a number and the content, separated by a tab. Params {"2"} takes
		// the first two lines, saves them with momtType "0", and leaves only the third line in the
		// file.
		FileUtils.writeStringToFile(new File(GATEWAY, "inbox.txt"), "13900000001\tyes\n13900000002\tno\n13900000003\tlater\n", "UTF-8");
		Message receive = new Message();
		receive.setMessageType("SEND_SMS_XW_MO");
		receive.setParams(new String[] { "2" });
		receive.setMessageOperation(operation("1", null));
		service.receiveMessage(receive);

		assertEquals(2, receive.getSaveMesIds().size());
		DBMessageVo saved = saved(receive.getSaveMesIds().get(1));
		assertEquals("13900000002", saved.getTargetNo());
		assertEquals("no", saved.getContent());
		assertEquals("0", saved.getMomtType());
		assertEquals(Arrays.asList("13900000003\tlater"), Files.readAllLines(new File(GATEWAY, "inbox.txt").toPath()));

		// A param that is not a number is refused with 0001, read from the value receiveMessage
		// returns.
		receive.setParams(new String[] { "two" });
		assertEquals("0001", service.receiveMessage(receive).getRepCode());
	}
}
