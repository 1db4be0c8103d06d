/*
 * Holds one int limit, which stays 0 until set.
 */
package com.melvavio.bussiness.msservice.core.entity;

/**
 * 接收请求：size 为一次最多取回的消息条数
 */
public class ReceiveMsgRequest {

	private int size;

	public int getSize() {
		return size;
	}

	public void setSize(int size) {
		this.size = size;
	}
}
