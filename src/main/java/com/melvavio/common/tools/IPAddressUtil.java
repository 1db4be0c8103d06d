/*
 * Forwards to RequestIpUtils.getIpAddr, so both helpers always return the same address for a
 * request.
 */
package com.melvavio.common.tools;

import com.melvavio.bussiness.security.wssecurity.RequestIpUtils;

import javax.servlet.http.HttpServletRequest;

/**
 * 取请求方 IP，见 RequestIpUtils
 */
public class IPAddressUtil {

	public static String getIpAddress(HttpServletRequest request) {
		return RequestIpUtils.getIpAddr(request);
	}
}
