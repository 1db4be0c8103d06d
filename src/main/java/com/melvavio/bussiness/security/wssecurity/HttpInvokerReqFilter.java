/*
 * Servlet filter that looks up credentials by the caller's IP address and logs in to Shiro with
 * them for the rest of the chain. It logs out afterwards, so the subject is authenticated only
 * while the downstream chain runs. The IP comes from RequestIpUtils, the credentials from the
 * injected service, and login and logout go through ShiroUtils.
 */
package com.melvavio.bussiness.security.wssecurity;

import com.melvavio.bussiness.security.wssecurity.util.IGetAutheInfoService;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HttpInvokerReqFilter extends HttpServlet implements Filter {
    final Logger logger = LoggerFactory.getLogger(HttpInvokerReqFilter.class);

    private IGetAutheInfoService autheInfoByIpService;

    @Override
    public void init(FilterConfig filterConfig) throws ServletException {

    }

    @Override
    public void doFilter(ServletRequest request, ServletResponse response,
            FilterChain filterChain) throws IOException, ServletException {
        HttpServletRequest req = (HttpServletRequest) request;
        HttpServletResponse resp = (HttpServletResponse) response;
        String ip = RequestIpUtils.getIpAddr(req);
        System.out.println("request ip :" + ip);
        // The lookup result is cast to a String array and read as user name then password. The
        // service must be injected through the setter before the first request.
        String[] authInfos = (String[]) autheInfoByIpService.getAutheInfo(ip);
        // When the IP has no credentials, the method returns without calling the chain, so the
        // request is not passed on.
        if(authInfos == null) {
            return;
        }
        try {
            ShiroUtils.logIn(authInfos[0], authInfos[1]);
            filterChain.doFilter(req, resp);
        } catch (Exception e) {
            // Any failure from login or from downstream processing is rethrown as a
            // ServletException that carries only the message.
            throw new ServletException(e.getMessage());
        } finally {
            // Logout runs on every exit from the try, including after a failed login. Its own
            // errors are only logged, so they cannot replace the exception already being thrown.
            try {
                ShiroUtils.logOut();
            } catch (Exception e) {
                logger.error("WebService接口权限验证用户退出错误："+e.getMessage());
            }
        }
    }

    public IGetAutheInfoService getAutheInfoByIpService() {
        return autheInfoByIpService;
    }

    public void setAutheInfoByIpService(
            IGetAutheInfoService autheInfoByIpService) {
        this.autheInfoByIpService = autheInfoByIpService;
    }
}
