package com.melvavio.bussiness.security.wssecurity;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang.StringUtils;

/**
 * 取请求方 IP：经代理转发时取 X-Forwarded-For 中的第一个地址，否则取连接的远端地址。
 */
public class RequestIpUtils {

	public static String getIpAddr(HttpServletRequest request) {
		String forwarded = request.getHeader("X-Forwarded-For");
		if (StringUtils.isNotBlank(forwarded) && !"unknown".equalsIgnoreCase(forwarded)) {
			return forwarded.split(",")[0].trim();
		}
		return request.getRemoteAddr();
	}
}
