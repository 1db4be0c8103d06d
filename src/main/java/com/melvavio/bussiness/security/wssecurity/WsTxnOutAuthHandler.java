/*
 * WSS4J callback handler for outgoing requests that fills in the UsernameToken identifier and
 * password. When userName and defaultPassword are both configured, they are used directly.
 * Otherwise the password is looked up by the callback's own identifier, and signature callbacks
 * get the injected keyPassword.
 */
package com.melvavio.bussiness.security.wssecurity;

import com.melvavio.bussiness.security.wssecurity.util.IGetAutheInfoService;

import java.io.IOException;

import javax.security.auth.callback.Callback;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.callback.UnsupportedCallbackException;

import org.apache.commons.lang.StringUtils;
import org.apache.ws.security.WSPasswordCallback;

public class WsTxnOutAuthHandler implements CallbackHandler {
	private String defaultPassword;
	private String userName;
	/** 签名私钥的密码，由配置注入 */
	private String keyPassword;
	private IGetAutheInfoService autheInfoService;
	
	public void setDefaultPassword(String defaultPassword) {
		this.defaultPassword = defaultPassword;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public void setKeyPassword(String keyPassword) {
		this.keyPassword = keyPassword;
	}
	
	public IGetAutheInfoService getAutheInfoService() {
		return autheInfoService;
	}
	public void setAutheInfoService(IGetAutheInfoService autheInfoService) {
		this.autheInfoService = autheInfoService;
	}
	@Override
	public void handle(Callback[] callbacks) throws IOException,
			UnsupportedCallbackException {
		// The domain stays empty in this method, so identifiers get no colon suffix. With userName
		// svc, the identifier set is simply svc.
		String domain = "";//域名称，如果有的话
        for (int i = 0; i < callbacks.length; i++) {
        	WSPasswordCallback pc = (WSPasswordCallback) callbacks[0];
    		// The fixed path needs both configured values. If either is blank, the lookup runs for
    		// every usage, including a signature callback that then takes keyPassword instead.
    		if(StringUtils.isBlank(userName) || StringUtils.isBlank(defaultPassword)) {
    			int usage = pc.getUsage();    
    			// The lookup result is cast to String and becomes the UsernameToken password. A
    			// null result leaves the callback with a null password.
    			String pwd = (String)autheInfoService.getAutheInfo(pc.getIdentifier());
                if (usage == WSPasswordCallback.USERNAME_TOKEN) {
                	if(!StringUtils.isBlank(domain)){
                    	pc.setIdentifier(pc.getIdentifier() + ":" + domain);
                	}
                    pc.setPassword(pwd);
                  } else if (usage == WSPasswordCallback.SIGNATURE) {  
                    // 这里应该根据别名(pc对象中含有) 查询到相应的密码(秘密)，然后放到下面  
                    pc.setPassword(keyPassword);
                  } 
        	}else{
        		if(StringUtils.isBlank(domain)){
        			pc.setIdentifier(userName);
            	}else{
            		pc.setIdentifier(userName + ":" + domain);
            	}
            	// On the configured path, the usage is not checked, so signature callbacks also
            	// receive defaultPassword.
            	pc.setPassword(defaultPassword);
    		}
        }
	}

}
