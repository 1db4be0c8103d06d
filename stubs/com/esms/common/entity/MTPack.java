/*
 * Stand-in for the SMS gateway SDK's send (mobile terminated) batch (called members only).
 */
package com.esms.common.entity;

import com.esms.MessageData;

import java.util.ArrayList;
import java.util.UUID;

/**
 * Only msgs can be read back; getMsgs gives null until setMsgs is called.
 */
public class MTPack {

	public enum MsgType {
		SMS
	}

	public enum SendType {
		MASS
	}

	private UUID batchID;
	private MsgType msgType;
	private int bizType;
	private boolean distinctFlag;
	private SendType sendType;
	private ArrayList<MessageData> msgs;

	public void setBatchID(UUID batchID) {
		this.batchID = batchID;
	}

	public void setMsgType(MsgType msgType) {
		this.msgType = msgType;
	}

	public void setBizType(int bizType) {
		this.bizType = bizType;
	}

	public void setDistinctFlag(boolean distinctFlag) {
		this.distinctFlag = distinctFlag;
	}

	public void setSendType(SendType sendType) {
		this.sendType = sendType;
	}

	public ArrayList<MessageData> getMsgs() {
		return msgs;
	}

	public void setMsgs(ArrayList<MessageData> msgs) {
		this.msgs = msgs;
	}
}
