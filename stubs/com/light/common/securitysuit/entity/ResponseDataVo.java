/*
 * Stand-in for the HSM client API's response (called members only): the data and, first in
 * responseDateLen, its length.
 */
package com.light.common.securitysuit.entity;

public class ResponseDataVo {

	private final byte[] responseDate;
	private final int[] responseDateLen;

	public ResponseDataVo(byte[] responseDate) {
		this.responseDate = responseDate;
		this.responseDateLen = new int[] { responseDate.length };
	}

	public byte[] getResponseDate() {
		return responseDate;
	}

	public int[] getResponseDateLen() {
		return responseDateLen;
	}
}
