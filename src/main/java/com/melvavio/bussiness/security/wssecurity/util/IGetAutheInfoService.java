package com.melvavio.bussiness.security.wssecurity.util;

/**
 * 获得安全认证信息接口类
 * 
 *
 */
public interface IGetAutheInfoService {
	/**
	 * 获得认证信息
	 * 
	 * @param dataObject
	 *            一般为业务参考号
	 * @return Object 认证信息
	 */
	Object getAutheInfo(Object dataObject);
}
