/*
 * Stand-in for an HSM: encrypts with DESede (ECB, no padding) under the zone master key given in
 * hex by the setting hsm.zmk, as the HSM does under its zone master key.
 */
package com.light.common.securitysuit;

import business.member.util.SpringCustUtil;

import com.light.common.securitysuit.entity.ResponseDataVo;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Hex;

public class LocalHsmAppCustomer implements IHsmAppCustomer {

	public ResponseDataVo secEncryptDataByZMK(byte[] data) throws Exception {
		byte[] key = Hex.decodeHex(SpringCustUtil.getValue("hsm.zmk").toCharArray());
		Cipher cipher = Cipher.getInstance("DESede/ECB/NoPadding");
		cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "DESede"));
		return new ResponseDataVo(cipher.doFinal(data));
	}
}
