/*
 * Checks MDCProcessUtil and MDCWebFilter, which place log4j MDC values for the current thread.
 */
package com.melvavio.common.tools.log4jtool.mdc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import javax.servlet.FilterChain;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;

import org.apache.log4j.MDC;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

public class MDCProcessUtilTest {

	@Test
	public void threadInfoAndAnAppIdSetOnce() throws Exception {
		// The app id can be set only once and may already have been set by an earlier test, so it
		// is set here only while still null. Any second set must throw.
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
		// doThreadPrepare writes threadInfo as the thread name, a dot and the thread id, and
		// copies the app id into the MDC.
		assertEquals(thread.getName() + "." + thread.getId(), MDC.get("threadInfo"));
		assertEquals(MDCProcessUtil.getAppId(), MDC.get("appId"));
	}

	@Test
	public void webFilterSetsTheValuesForTheChainOnly() throws Exception {
		final String[] seen = new String[1];
		// The filter must set sessionId while the chain runs. Before returning, it must remove
		// both sessionId and threadInfo, even though the previous test may have set threadInfo on
		// this same thread.
		new MDCWebFilter().doFilter(new MockHttpServletRequest(), new MockHttpServletResponse(), new FilterChain() {
			public void doFilter(ServletRequest request, ServletResponse response) {
				seen[0] = (String) MDC.get("sessionId");
			}
		});
		assertNotNull(seen[0]);
		assertNull(MDC.get("sessionId"));
		assertNull(MDC.get("threadInfo"));
	}
}
