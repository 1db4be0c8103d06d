/*
 * Outbound CXF interceptor that, in the WRITE phase, logs out the thread's Shiro subject and
 * clears the dynamic data-source context. This resets the login and context selection made on the
 * way in.
 */
package com.melvavio.bussiness.security.wssecurity;

import com.melvavio.common.dynamicdata.DynamicContextHolder;

import org.apache.cxf.interceptor.Fault;
import org.apache.cxf.message.Message;
import org.apache.cxf.phase.AbstractPhaseInterceptor;
import org.apache.cxf.phase.Phase;
import org.apache.shiro.SecurityUtils;

public class WsShiroOutInterceptor extends AbstractPhaseInterceptor<Message> {

	public WsShiroOutInterceptor() {
		super(Phase.WRITE);
	}
	@Override
	public void handleMessage(Message message) throws Fault {
		SecurityUtils.getSubject().logout();
		DynamicContextHolder.clearContextType();
	}
}
