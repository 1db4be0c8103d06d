/*
 * Pulls incoming SMS messages from the esms upstream host configured under the WX.* keys and turns
 * each into a ReceiveMsgResponse. The request only supplies how many messages to ask for. A null
 * array from getMOMsgs yields an empty list, so the result is never null. Configuration problems,
 * a non-numeric port and client errors propagate as exceptions.
 */
package com.melvavio.bussiness.msservice.core;

import business.member.util.SpringCustUtil;

import com.esms.MOMsg;
import com.esms.PostMsg;
import com.esms.common.entity.Account;
import com.melvavio.bussiness.msservice.core.entity.ReceiveMsgRequest;
import com.melvavio.bussiness.msservice.core.entity.ReceiveMsgResponse;

import java.util.ArrayList;
import java.util.List;

public class XWReceiveSmsCoreServiceImpl implements IRecdiveMsgCoreService {

	public List<ReceiveMsgResponse> receive(ReceiveMsgRequest request) throws Exception {

		String accNo = SpringCustUtil.getValue("WX.accNo");
		String pwd = SpringCustUtil.getValue("WX.pwd");
		String up_ip = SpringCustUtil.getValue("WX.up.ip");
		String up_port = SpringCustUtil.getValue("WX.up.port");

		Account account = new Account(accNo, pwd);

		PostMsg client = new PostMsg();
		client.getWsHost().setHost(up_ip, Integer.valueOf(up_port));

		// 100 applies only when request is null; a supplied request's size is passed through
		// unchecked.
		int size = 100;
		if (request != null) {
			size = request.getSize();
		}

		MOMsg[] moMsgs = client.getMOMsgs(account, size);
		List<ReceiveMsgResponse> receiveList = new ArrayList<ReceiveMsgResponse>();

		if (moMsgs != null) {
			ReceiveMsgResponse receiveMsgResponse = null;
			for (MOMsg msg : moMsgs) {
				receiveMsgResponse = new ReceiveMsgResponse();
				receiveMsgResponse.setTargerNo(msg.getPhone());
				receiveMsgResponse.setContent(msg.getContent());
				// The message type is turned into its String form, so 1 becomes "1"; phone,
				// content and receive time are copied as they are.
				receiveMsgResponse.setMsgType(String.valueOf(msg.getMsgType()));
				receiveMsgResponse.setReceiveTime(msg.getRecevieTime());
				receiveList.add(receiveMsgResponse);
			}
		}
		return receiveList;
	}

}
