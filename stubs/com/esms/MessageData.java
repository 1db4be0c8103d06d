/*
 * Stand-in for the SMS gateway SDK's message (called members only): one target and its text.
 */
package com.esms;

public class MessageData {

	private final String phone;
	private final String content;

	public MessageData(String phone, String content) {
		this.phone = phone;
		this.content = content;
	}

	public String getPhone() {
		return phone;
	}

	public String getContent() {
		return content;
	}
}
