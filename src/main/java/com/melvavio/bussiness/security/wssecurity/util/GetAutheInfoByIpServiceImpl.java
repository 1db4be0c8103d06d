/*
 * Resolves an IP to credentials in two lookups: the IP to a user name, then the user name to a
 * password. An array is returned only when both are found.
 */
package com.melvavio.bussiness.security.wssecurity.util;

import com.melvavio.bussiness.sysparameter.dao.ISysParameterDao;

/**
 * 按请求方 IP 取认证信息 {用户名, 密码}：系统参数 WS_IP 组把 IP 对应到用户名，WS_USER 组给出其密码；
 * IP 或用户未登记时为 null。
 */
public class GetAutheInfoByIpServiceImpl implements IGetAutheInfoService {

	private ISysParameterDao sysParameterDao;

	public Object getAutheInfo(Object ip) {
		try {
			// A non-String argument throws ClassCastException inside the try, so it surfaces as
			// IllegalStateException.
			String userName = sysParameterDao.findParamValueByPID("WS_IP", (String) ip);
			// The second lookup is skipped when the IP has no user, which avoids querying with a
			// null id.
			String password = userName == null ? null : sysParameterDao.findParamValueByPID("WS_USER", userName);
			return password == null ? null : new String[] { userName, password };
		} catch (Exception e) {
			// Checked DAO errors become unchecked, so getAutheInfo can keep a signature without
			// throws.
			throw new IllegalStateException(e);
		}
	}

	public void setSysParameterDao(ISysParameterDao sysParameterDao) {
		this.sysParameterDao = sysParameterDao;
	}
}
