/*
 * Stand-in for the SMS gateway SDK's client (called members only): instead of the gateway hosts
 * it uses the folder of GatewayFolder, sending to its outbox and receiving from its inbox.
 */
package com.esms;

import business.member.util.GatewayFolder;

import com.esms.common.entity.Account;
import com.esms.common.entity.GsmsResponse;
import com.esms.common.entity.MTPack;

import java.io.IOException;
import java.util.List;

public class PostMsg {

	/** Address of one gateway host; kept, but the stand-in does not connect to it. */
	public static class Host {
		private String ip;
		private int port;

		public void setHost(String ip, int port) {
			this.ip = ip;
			this.port = port;
		}
	}

	private final Host wsHost = new Host();
	private final Host cmHost = new Host();

	public Host getWsHost() {
		return wsHost;
	}

	public Host getCmHost() {
		return cmHost;
	}

	public GsmsResponse post(Account account, MTPack pack) {
		boolean sent = true;
		for (MessageData msg : pack.getMsgs()) {
			sent &= GatewayFolder.send("esms", msg.getPhone(), msg.getContent());
		}
		GsmsResponse response = new GsmsResponse();
		response.setResult(sent ? 0 : -1);
		return response;
	}

	public MOMsg[] getMOMsgs(Account account, int size) throws IOException {
		List<String[]> received = GatewayFolder.receive(size);
		MOMsg[] msgs = new MOMsg[received.size()];
		for (int i = 0; i < msgs.length; i++) {
			msgs[i] = new MOMsg();
			msgs[i].setPhone(received.get(i)[0]);
			msgs[i].setContent(received.get(i).length > 1 ? received.get(i)[1] : "");
			msgs[i].setRecevieTime(System.currentTimeMillis());
		}
		return msgs;
	}
}
