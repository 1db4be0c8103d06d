/*
 * Servlet filter that stops any request whose parameter names or values contain angle brackets,
 * quotes or "expression(", either raw or percent-encoded. doFilter casts to the HTTP types and
 * reaches invokeUnsafeCharValidate, which runs checkUnsafeChar over the parameter map. A passing
 * request goes on down the chain. A failing one is logged with its client IP and URL, gets an
 * IllegalArgumentException under the servlet error exception attribute, and goes no further.
 */
package com.melvavio.bussiness.filter;

import com.melvavio.common.tools.IPAddressUtil;

import java.io.IOException;
import java.util.Map;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

public class UnasfeCharsetFilter implements Filter {
	private Logger logger = LoggerFactory.getLogger(UnasfeCharsetFilter.class);

	protected void doFilterInternal(HttpServletRequest request, HttpServletResponse response, FilterChain filterChain)
			throws ServletException, IOException {
		doInternal(request, response, filterChain, null);
	}

	protected void doInternal(HttpServletRequest request, HttpServletResponse response, FilterChain filterChain,
			String pattern) throws ServletException, IOException {
		// On failure the chain is skipped, so later filters and the servlet never see the request,
		// and this filter writes nothing to the response.
		if (invokeUnsafeCharValidate(request, response)) {
			filterChain.doFilter(request, response);
		}
	}

	/**
	 * 校验请求内容是否含有跨站脚本
	 * 
	 * @param request
	 * @param response
	 * @return true, 则继续调用后面的过滤器
	 * @throws IOException
	 */
	protected boolean invokeUnsafeCharValidate(HttpServletRequest request, HttpServletResponse response)
			throws IOException {
		boolean bSuccess = true;
		if (bSuccess = checkUnsafeChar(request)) {

		} else {
			// 记录非法访问日志，及 ip 地址
			logger.warn("非法请求，参数含有跨站脚本；IP:" + IPAddressUtil.getIpAddress(request) + "；请求地址："
					+ request.getRequestURL());
			request.setAttribute("javax.servlet.error.exception", new IllegalArgumentException("非法请求"));
		}
		return bSuccess;
	}

	/**
	 * 检查请求参数是否含有跨站脚本
	 * 
	 * @param value
	 * @return true, 表示请求合法; false, 表示发现跨站脚本，需要废弃此次请求
	 */
	private static boolean doCheckUnsafeChar(String value) {
		if (!StringUtils.hasText(value)) {
			return true;
		}
		// 传入的字符串，消除空格字符
		int pos = index(value.toLowerCase().replaceAll("\\s", ""), new String[] { "<", "%3e", ">", "%3c", "expression(",
				"expression%28", "\"", "%22", "'", "%27" });
		if (pos != -1) {
			return false;
		}

		return true;
	}

	/**
	 * Yields the index of the first listed token present, trying tokens in array order. It yields
	 * -1 if none occurs, if matches is null or if every token is blank.
	 */
	private static int index(String source, String[] matches) {
		int pos = -1;
		if (null != matches) {
			for (String match : matches) {
				if (!StringUtils.hasText(match)) {
					continue;
				}
				pos = source.indexOf(match);
				if (pos != -1) {
					break;
				}
			}
		}
		return pos;
	}

	/**
	 * 检查请求参数是否存在跨站脚本
	 * 
	 * @param request
	 */
	protected boolean checkUnsafeChar(HttpServletRequest request) {
		Map params = request.getParameterMap();
		if (CollectionUtils.isEmpty(params)) {
			return true;
		}
		// key
		for (Object key : params.keySet().toArray()) {
			// Each key is checked before its values, and the first failing key or value ends the
			// scan with false.
			if (doCheckUnsafeChar(key.toString())) {
				// value 数组
				String[] value = (String[]) params.get(key);
				// 判断 value 数组是否存在不合法值
				for (String v : value) {
					if (doCheckUnsafeChar(v)) {

					} else {
						return false;
					}
				}
			} else {
				return false;
			}
		}
		return true;
	}

	public void destroy() {

	}

	public void doFilter(ServletRequest request, ServletResponse response, FilterChain filterChain)
			throws IOException, ServletException {
		doFilterInternal((HttpServletRequest) request, (HttpServletResponse) response, filterChain);
	}

	public void init(FilterConfig filterConfig) throws ServletException {

	}
}
