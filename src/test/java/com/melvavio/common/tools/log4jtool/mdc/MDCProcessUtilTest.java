package com.melvavio.common.tools.log4jtool.mdc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.apache.log4j.MDC;
import org.junit.Test;

public class MDCProcessUtilTest {

	@Test
	public void threadInfoAndAnAppIdSetOnce() throws Exception {
		if (MDCProcessUtil.getAppId() == null) {
			MDCProcessUtil.setAppId("test-app");
		}
		try {
			MDCProcessUtil.setAppId("other");
			fail();
		} catch (Exception e) {
			assertEquals("application id already bean set", e.getMessage());
		}
		MDCProcessUtil.doThreadPrepare();
		Thread thread = Thread.currentThread();
		assertEquals(thread.getName() + "." + thread.getId(), MDC.get("threadInfo"));
		assertEquals(MDCProcessUtil.getAppId(), MDC.get("appId"));
	}
}
