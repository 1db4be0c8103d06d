/*
 * Stand-in for a type of the unified message platform's generated web service client (called members only).
 */
package com.spring.webservice;

public class EmailParamBean {

	private String content;
	private String subject;
	private String accountMarket;
	private SendTargets targets;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public void setAccountMarket(String accountMarket) {
		this.accountMarket = accountMarket;
	}

	public SendTargets getTargets() {
		return targets;
	}

	public void setTargets(SendTargets targets) {
		this.targets = targets;
	}
}
