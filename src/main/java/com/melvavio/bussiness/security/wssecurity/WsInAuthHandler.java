/*
 * WSS4J password callback handler that authenticates the UsernameToken of an incoming request
 * against Shiro. The identifier may carry a context name after a colon, which selects a data
 * source through DynamicContextChooser before the login. A missing value or a failed login is
 * reported by throwing SecurityException, so rejection is signalled by the exception rather than
 * through the callback.
 */
package com.melvavio.bussiness.security.wssecurity;

import com.melvavio.common.dynamicdata.DynamicContextChooser;

import java.io.IOException;

import javax.security.auth.callback.Callback;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.callback.UnsupportedCallbackException;

import org.apache.commons.lang.StringUtils;
import org.apache.shiro.SecurityUtils;
import org.apache.shiro.authc.AuthenticationException;
import org.apache.shiro.authc.ExcessiveAttemptsException;
import org.apache.shiro.authc.IncorrectCredentialsException;
import org.apache.shiro.authc.LockedAccountException;
import org.apache.shiro.authc.UnknownAccountException;
import org.apache.shiro.authc.UsernamePasswordToken;
import org.apache.shiro.subject.Subject;
import org.apache.ws.security.WSPasswordCallback;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WsInAuthHandler implements CallbackHandler {
	@Override
	public void handle(Callback[] callbacks) throws IOException,
			UnsupportedCallbackException {
		Logger logger = LoggerFactory.getLogger(WsInAuthHandler.class);
		// Only the first callback is read, and it must be a WSPasswordCallback.
		WSPasswordCallback pc = (WSPasswordCallback) callbacks[0];
        String uid = pc.getIdentifier();
        String password = pc.getPassword();
        
        if(uid==null || password==null) {
        	throw new SecurityException("userName,password is not allow null");
        }
        String userName = "";
        String address = "";
        String contextName = "";
        if(uid.indexOf(":")>-1) {
        	// A limit of -1 keeps trailing empty parts, so 'alice:' yields ['alice', ''] and fails
        	// the domain check instead of causing an index error. Text after a second colon is
        	// ignored: 'alice:ctx:x' uses user alice and context ctx.
        	String[] usernames = uid.split(":", -1);
        	if(StringUtils.isBlank(usernames[0])) {
        		throw new SecurityException("userName is not allow null");
        	}
        	userName = usernames[0];
        	if(StringUtils.isBlank(usernames[1])) {
        		throw new SecurityException("domain name is null");
        	}
        	contextName = usernames[1];
        	
        	//选择数据源
            try{
                // The context is chosen before login, so it is already in effect when Shiro
                // authenticates. A selection failure becomes a SecurityException with the same
                // message.
                DynamicContextChooser.chooseCtx(contextName);
            } catch (Exception e) {
            	throw new SecurityException(e.getMessage());
            }

        } else {
        	// Without a colon, the whole identifier is the user name and no context is chosen.
        	userName = uid;
        }
        
        UsernamePasswordToken token = new UsernamePasswordToken(userName, password);
        Subject currentUser = SecurityUtils.getSubject();
        // A subject still logged in on this thread is logged out first, so the token below alone
        // decides who is authenticated.
        if (currentUser.isAuthenticated()) {
        	logger.info("In login process, find already loged in, do logout first.");
        	currentUser.logout();
        }
        
        try{
        	currentUser.login(token);
        } catch(UnknownAccountException uae){
        	throw new SecurityException("no user");
        } catch(IncorrectCredentialsException ice) {
            throw new SecurityException("wrong password");
        } catch(LockedAccountException lae){
        	throw new SecurityException("locked account");
        } catch(ExcessiveAttemptsException eae){
        	throw new SecurityException("unknown");
        } catch(AuthenticationException ae){
        	throw new SecurityException("unknown");
        }
		        
	}
}
