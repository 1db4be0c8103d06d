/*
 * Replaces the library's plaintext comparison with a call to the configured callback handler. A
 * normal return from the handler counts as success, and this class itself compares no password.
 */
package com.melvavio.bussiness.security.wssecurity;

import javax.security.auth.callback.Callback;

import org.apache.ws.security.WSPasswordCallback;
import org.apache.ws.security.WSSecurityException;
import org.apache.ws.security.handler.RequestData;
import org.apache.ws.security.message.token.UsernameToken;
import org.apache.ws.security.validate.UsernameTokenValidator;

/**
 * 明文密码的 UsernameToken 交由回调(WsInAuthHandler)自行校验：回调得到用户名与收到的密码，
 * 校验失败时抛出的任何异常都视为认证失败。
 */
public class WsUsernameTokenValidator extends UsernameTokenValidator {

	@Override
	protected void verifyPlaintextPassword(UsernameToken usernameToken, RequestData data) throws WSSecurityException {
		// Both the user name and the received password go into the callback, so the handler checks
		// what the client actually sent rather than supplying an expected password.
		WSPasswordCallback callback = new WSPasswordCallback(usernameToken.getName(), usernameToken.getPassword(),
				usernameToken.getPasswordType(), WSPasswordCallback.USERNAME_TOKEN, data);
		try {
			// If no callback handler is configured, the resulting NullPointerException is also
			// caught and becomes an authentication failure.
			data.getCallbackHandler().handle(new Callback[] { callback });
		} catch (Exception e) {
			// The original exception is kept as the cause, so logs show why the check failed while
			// the client sees only FAILED_AUTHENTICATION.
			throw new WSSecurityException(WSSecurityException.FAILED_AUTHENTICATION, null, null, e);
		}
	}
}
