/*
 * Posts one SMS per request to the esms downstream host set by the WX.* keys, packing the target
 * and text into an MTPack with a fresh random batch ID on every call. A result of 0 counts as
 * success, and the numeric result is also returned as the error code. A null response gives
 * OTHER_ERROR. Exceptions from configuration parsing or from the post itself reach the caller.
 */
package com.melvavio.bussiness.msservice.core;

import business.member.util.SpringCustUtil;

import com.esms.MessageData;
import com.esms.PostMsg;
import com.esms.common.entity.Account;
import com.esms.common.entity.GsmsResponse;
import com.esms.common.entity.MTPack;
import com.melvavio.bussiness.msservice.core.entity.MsgRequest;
import com.melvavio.bussiness.msservice.core.entity.MsgResponse;
import com.melvavio.bussiness.msservice.entity.MessageCode;

import java.util.ArrayList;
import java.util.UUID;

public class XWSendSmsCoreServiceImpl implements ISendMsgCoreService {

	public MsgResponse send(MsgRequest msgRequest) throws Exception {

		String accNo = SpringCustUtil.getValue("WX.accNo");
		String pwd = SpringCustUtil.getValue("WX.pwd");
		String down_ip = SpringCustUtil.getValue("WX.down.ip");
		String down_port = SpringCustUtil.getValue("WX.down.port");

		Account account = new Account(accNo, pwd);

		PostMsg client = new PostMsg();
		client.getCmHost().setHost(down_ip, Integer.valueOf(down_port));

		MTPack pack = new MTPack();
		pack.setBatchID(UUID.randomUUID());
		pack.setMsgType(MTPack.MsgType.SMS);
		pack.setBizType(1);
		pack.setDistinctFlag(false);
		ArrayList<MessageData> msgs = new ArrayList<MessageData>();
		pack.setSendType(MTPack.SendType.MASS);

		msgs.add(new MessageData(msgRequest.getTargetNo(), msgRequest.getMessage()));
		pack.setMsgs(msgs);

		GsmsResponse resp = client.post(account, pack);
		MsgResponse response = new MsgResponse();
		if (resp != null) {
			// For example, result 0 gives success with code "0", and result 5 gives failure with
			// code "5".
			response.setIfSuccess(resp.getResult() == 0);
			response.setErrCode(String.valueOf(resp.getResult()));
		} else {
			response.setIfSuccess(false);
			response.setErrCode(MessageCode.messageRepCode.OTHER_ERROR);
		}
		return response;
	}

}
