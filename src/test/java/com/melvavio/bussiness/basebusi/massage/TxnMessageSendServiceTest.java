/*
 * Checks that sending a transaction message needs a system sequence number and works once one is
 * set. It also checks that the send reads the maximum-amount parameter: a non-numeric value stored
 * under TXN_MESSAGE_INFO/CARD_TXN_MAX_AMT makes it throw NumberFormatException.
 */
package com.melvavio.bussiness.basebusi.massage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.melvavio.bussiness.basebusi.massage.entity.TxnMessageSend;
import com.melvavio.bussiness.basebusi.massage.service.ITxnMessageSendService;
import com.melvavio.bussiness.sysparameter.entity.SysParameterVo;
import com.melvavio.bussiness.sysparameter.service.ISysParameterService;
import com.melvavio.sys.entity.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
public class TxnMessageSendServiceTest {

	@Autowired
	private ITxnMessageSendService service;

	@Autowired
	private ISysParameterService sysParameterService;

	@Test
	public void checksTheMessageAndReadsTheMaximumAmount() throws Exception {
		TxnMessageSend message = new TxnMessageSend();
		message.setModelNo("M01");
		try {
			service.sendTxnMessge(message);
			fail();
		} catch (IllegalArgumentException e) {
			assertEquals("交易流水号为空", e.getMessage());
		}
		message.setSysSeqNo("20260101000001");
		// With a sequence number set and no maximum stored yet, the send completes.
		service.sendTxnMessge(message);

		SysParameterVo max = new SysParameterVo("TXN_MESSAGE_INFO", "CARD_TXN_MAX_AMT");
		max.setParamVal("not a number");
		User user = new User();
		user.setUserID("tester");
		// Stored as the user "tester". The same user object is passed when deleting.
		sysParameterService.doInsertSysParameter(max, user);
		try {
			service.sendTxnMessge(message);
			fail();
		} catch (NumberFormatException e) {
			// the stored maximum was read
		} finally {
			// Runs whether or not the assertion passed, so the bad value never reaches later sends
			// or tests.
			sysParameterService.doDeleteSysParameter(max, null, user);
		}
	}
}
