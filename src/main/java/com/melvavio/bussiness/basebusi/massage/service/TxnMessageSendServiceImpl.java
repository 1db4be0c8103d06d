/*
 * Validates a transaction message request and then looks up a configured amount threshold from
 * system parameters. sendTxnMessge checks the message and both of its fields before reading the
 * threshold through the injected sysParameterDao.
 */
package com.melvavio.bussiness.basebusi.massage.service;

import com.melvavio.bussiness.basebusi.massage.entity.TxnMessageSend;
import com.melvavio.bussiness.sysparameter.dao.ISysParameterDao;
import com.melvavio.bussiness.sysparameter.entity.SysParameterVo;

import org.springframework.util.Assert;

public class TxnMessageSendServiceImpl implements ITxnMessageSendService {
	
	private ISysParameterDao sysParameterDao;
	
	@Override
	public void sendTxnMessge(TxnMessageSend txnMessage) throws Exception{
		// Spring's Assert.notNull throws IllegalArgumentException carrying the given message.
		Assert.notNull(txnMessage, "消息对象为空");
		Assert.notNull(txnMessage.getSysSeqNo(), "交易流水号为空");
		Assert.notNull(txnMessage.getModelNo(), "模块号为空");
		
		getMimAmt();
	}
	
	/**
	 * Looks up group TXN_MESSAGE_INFO, id CARD_TXN_MAX_AMT. If the lookup throws or finds no row,
	 * the result is 10000; otherwise the parameter value is parsed, so "5000" gives 5000 and a
	 * non-numeric value throws NumberFormatException.
	 */
	private Long getMimAmt(){
		Long lrs = 0l;
		SysParameterVo sysParameterVo = null;

		try {
			sysParameterVo = sysParameterDao.findSysParameterByGroupIdAndId(
					new SysParameterVo("TXN_MESSAGE_INFO", "CARD_TXN_MAX_AMT"));
		} catch (Exception e) {
			e.printStackTrace();
			lrs = 10000l;
		}
		
		if (sysParameterVo == null) {
			lrs = 10000l;
		} else {
			lrs = Long.valueOf(sysParameterVo.getParamVal());
		}
		return lrs;
	}
	
	

	public ISysParameterDao getSysParameterDao() {
		return sysParameterDao;
	}

	public void setSysParameterDao(ISysParameterDao sysParameterDao) {
		this.sysParameterDao = sysParameterDao;
	}

}
