/*
 * Inbound CXF interceptor that, in the RECEIVE phase, logs the thread's Shiro subject in as one
 * configured user for every message. The password comes from configuration or, when that is blank,
 * from the injected service keyed by the user name.
 */
package com.melvavio.bussiness.security.wssecurity;

import com.melvavio.bussiness.security.wssecurity.util.IGetAutheInfoService;

import org.apache.commons.lang.StringUtils;
import org.apache.cxf.interceptor.Fault;
import org.apache.cxf.message.Message;
import org.apache.cxf.phase.AbstractPhaseInterceptor;
import org.apache.cxf.phase.Phase;

public class WsShiroInInterceptor extends AbstractPhaseInterceptor<Message> {
	private String defaultPassWord;
	private String userName;
	private IGetAutheInfoService autheInfoService;

    public WsShiroInInterceptor() {
        super(Phase.RECEIVE);
    }
	
	@Override
	public void handleMessage(Message message) throws Fault {
		// A blank configured user name rejects every message before any lookup or login.
		if(StringUtils.isBlank(this.userName)) {
			throw new SecurityException("userName is not null");
		}
		if(StringUtils.isBlank(this.defaultPassWord)){
			//查询密码
			try {
				// The looked-up password is stored in the field. The service is therefore asked
				// again only until it returns a non-blank value, and later messages reuse that
				// value.
				defaultPassWord = (String)autheInfoService.getAutheInfo(userName);
			} catch (Exception e) {
				throw new SecurityException(e.getMessage());
			}
		}
		try {
			// Login errors from ShiroUtils surface as SecurityException with the same message.
			ShiroUtils.logIn(userName, defaultPassWord);
		} catch (Exception e) {
			throw new SecurityException(e.getMessage());
		}
	}
	
	public void setDefaultPassWord(String defaultPassWord) {
		this.defaultPassWord = defaultPassWord;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}

	public IGetAutheInfoService getAutheInfoService() {
		return autheInfoService;
	}

	public void setAutheInfoService(IGetAutheInfoService autheInfoService) {
		this.autheInfoService = autheInfoService;
	}
}
