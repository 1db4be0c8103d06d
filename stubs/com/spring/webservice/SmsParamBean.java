/*
 * Stand-in for a type of the unified message platform's generated web service client (called members only).
 */
package com.spring.webservice;

public class SmsParamBean {

	private String content;
	private SendTargets targets;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public SendTargets getTargets() {
		return targets;
	}

	public void setTargets(SendTargets targets) {
		this.targets = targets;
	}
}
