/*
 * Stand-in for a type of the SMS gateway SDK (called members only). A result of 0 means sent.
 */
package com.esms.common.entity;

public class GsmsResponse {

	private int result;

	public int getResult() {
		return result;
	}

	public void setResult(int result) {
		this.result = result;
	}
}
