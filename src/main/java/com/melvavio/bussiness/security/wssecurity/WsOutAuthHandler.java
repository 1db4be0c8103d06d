/*
 * WSS4J callback handler for outgoing requests that supplies passwords. UsernameToken callbacks
 * get a fixed value and signature callbacks get the injected keyPassword. Before that, it logs out
 * the current Shiro subject.
 */
package com.melvavio.bussiness.security.wssecurity;

import java.io.IOException;

import javax.security.auth.callback.Callback;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.callback.UnsupportedCallbackException;

import org.apache.shiro.SecurityUtils;
import org.apache.ws.security.WSPasswordCallback;

public class WsOutAuthHandler implements CallbackHandler {
	/** 签名私钥的密码，由配置注入 */
	private String keyPassword;

	public void setKeyPassword(String keyPassword) {
		this.keyPassword = keyPassword;
	}
	  
    public void handle(Callback[] callbacks) throws IOException,UnsupportedCallbackException {
        for (int i = 0; i < callbacks.length; i++) {
        	// On each pass it logs out the subject and then fills the first callback according to
        	// its usage. Any other usage gets no password.
        	SecurityUtils.getSubject().logout();
            WSPasswordCallback pc = (WSPasswordCallback) callbacks[0];
            int usage = pc.getUsage();  
            if (usage == WSPasswordCallback.USERNAME_TOKEN) {  
                System.out.println("USERNAME_TOKEN");  
                // 这里应该根据用户名(pc对象中含有) 查询到相应的密码(秘密)，然后放到下面  
            	pc.setPassword("PASSWORD_PLACEHOLDER");
              } else if (usage == WSPasswordCallback.SIGNATURE) {  
                // 这里应该根据别名(pc对象中含有) 查询到相应的密码(秘密)，然后放到下面  
                pc.setPassword(keyPassword);
              }  
        }
    }
}
