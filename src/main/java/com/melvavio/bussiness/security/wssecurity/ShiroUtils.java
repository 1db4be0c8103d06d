/*
 * Static helpers that log the current thread's Shiro subject in with a user name and password, and
 * log it out again. Shiro's authentication exceptions are converted into plain Exceptions with
 * short messages.
 */
package com.melvavio.bussiness.security.wssecurity;

import org.apache.shiro.SecurityUtils;
import org.apache.shiro.authc.AuthenticationException;
import org.apache.shiro.authc.ExcessiveAttemptsException;
import org.apache.shiro.authc.IncorrectCredentialsException;
import org.apache.shiro.authc.LockedAccountException;
import org.apache.shiro.authc.UnknownAccountException;
import org.apache.shiro.authc.UsernamePasswordToken;
import org.apache.shiro.subject.Subject;

public class ShiroUtils {
    public static void logIn(String username, String password) throws Exception {
        UsernamePasswordToken token = new UsernamePasswordToken(username, password);
        Subject subject = SecurityUtils.getSubject();
        // An already authenticated subject is logged out first, so the login runs only for the new
        // user.
        if (subject.isAuthenticated()) {
            // 已经有登录用户，则先加以退出
            subject.logout();
        }
        try {
            subject.login(token);
        } catch (UnknownAccountException uae) {
            throw new Exception("no user");
        } catch (IncorrectCredentialsException ice) {
            throw new Exception("wrong password");
        } catch (LockedAccountException lae) {
            throw new Exception("locked account");
        } catch (ExcessiveAttemptsException eae) {
            throw new Exception("unknown");
        } catch (AuthenticationException ae) {
            throw new Exception("unknown");
        }
    }

    public static void logOut() throws Exception {
        // Logs out whatever subject SecurityUtils returns for the current thread, whether or not
        // it is authenticated.
        Subject subject = SecurityUtils.getSubject();
        subject.logout();
    }
}
