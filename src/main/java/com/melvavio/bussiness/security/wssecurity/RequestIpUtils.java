/*
 * Reads only the socket peer address, so behind a reverse proxy every caller appears with the
 * proxy's address.
 */
package com.melvavio.bussiness.security.wssecurity;

import javax.servlet.http.HttpServletRequest;

/**
 * 取请求方 IP：连接的远端地址。客户端自设的 X-Forwarded-For 等请求头不可信，不采用。
 */
public class RequestIpUtils {

	public static String getIpAddr(HttpServletRequest request) {
		return request.getRemoteAddr();
	}
}
