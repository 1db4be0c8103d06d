package com.melvavio.common.tools.log4jtool.mdc;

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

import org.apache.log4j.MDC;

//servlet filter for set thread info and session id in MDC
public class MDCWebFilter extends HttpServlet implements Filter {

	@Override
	public void doFilter(ServletRequest request, ServletResponse response,
			FilterChain chain) throws IOException, ServletException {
		HttpServletRequest httpRequest = (HttpServletRequest) request;
		HttpServletResponse httpResponse = (HttpServletResponse) response;
	        // Both values are put before the chain runs, so everything logged downstream carries
	        // them, and removed after it, so the pooled thread's later work does not. Requests that
	        // are not HTTP fail on the casts above.
	        MDCProcessUtil.doThreadPrepare();
            try {
                MDCProcessUtil.doSessionPrepare(httpRequest);
                chain.doFilter(httpRequest, httpResponse);
            } finally {
                MDC.remove("threadInfo");
                MDC.remove("appId");
                MDC.remove("sessionId");
            }
	}

	@Override
	public void init(FilterConfig config) throws ServletException {
		// A missing appId init parameter passes null and leaves the id unset. A second
		// initialisation makes setAppId throw, which is only printed, so the first id stays.
		String appid = config.getInitParameter("appId");
		try {
			MDCProcessUtil.setAppId(appid);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
