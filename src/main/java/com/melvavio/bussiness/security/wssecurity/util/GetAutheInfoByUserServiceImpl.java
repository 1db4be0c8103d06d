/*
 * Looks up a user's password in the WS_USER group.
 */
package com.melvavio.bussiness.security.wssecurity.util;

import com.melvavio.bussiness.sysparameter.dao.ISysParameterDao;

/**
 * 按用户名取密码：系统参数 WS_USER 组中以用户名为 ID 的参数值，没有该用户时为 null。
 */
public class GetAutheInfoByUserServiceImpl implements IGetAutheInfoService {

	private ISysParameterDao sysParameterDao;

	public Object getAutheInfo(Object userName) {
		try {
			// A missing DAO, or an argument that is not a String, throws inside the try and comes
			// back as IllegalStateException.
			return sysParameterDao.findParamValueByPID("WS_USER", (String) userName);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	public void setSysParameterDao(ISysParameterDao sysParameterDao) {
		this.sysParameterDao = sysParameterDao;
	}
}
