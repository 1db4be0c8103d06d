/*
 * Stand-in for the HSM client API, which is not to be had (called members only);
 * LocalHsmAppCustomer implements it.
 */
package com.light.common.securitysuit;

import com.light.common.securitysuit.entity.ResponseDataVo;

public interface IHsmAppCustomer {

	/**
	 * Encrypts data, a multiple of 8 bytes long, under the zone master key.
	 */
	ResponseDataVo secEncryptDataByZMK(byte[] data) throws Exception;
}
