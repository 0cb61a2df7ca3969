/*
 * Encrypts a device identifier with an RSA public key and returns the ciphertext as lowercase hex.
 * getPublicKey builds the key from decimal modulus and exponent strings, getRSADeviceId encrypts
 * with PKCS#1 padding and passes the bytes to toHexString.
 */
package com.brinofen.ipos2.util;

import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.RSAPublicKeySpec;

import javax.crypto.Cipher;

public class RSACode {

	private static char[] HEXCHAR = { '0', '1', '2', '3', '4', '5', '6', '7',
			'8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };


	public static PublicKey getPublicKey(String modulus, String pubExponent)  
			throws NoSuchAlgorithmException, InvalidKeySpecException {

		// new BigInteger(String) parses base 10 and throws NumberFormatException, which this
		// method does not declare, on text that is not a decimal number.
		BigInteger modulusValue = new BigInteger(modulus);
		BigInteger exponentValue = new BigInteger(pubExponent);
		RSAPublicKeySpec keySpec = new RSAPublicKeySpec(modulusValue, exponentValue);

		KeyFactory keyfactory = KeyFactory.getInstance("RSA");
		return keyfactory.generatePublic(keySpec);
	}
	
	public static String getRSADeviceId(String deviceid){
		String cipher="";

		try  {

			String modulus="";String pubExponent="65537";
			PublicKey puk = getPublicKey(modulus, pubExponent);// 获取公钥

			Cipher cp = Cipher.getInstance("RSA/None/PKCS1Padding");
			byte byteText[] = new byte[0];
			// getBytes() with no argument uses the platform default charset, so non-ASCII ids can
			// encode differently on different devices.
			byteText = deviceid.getBytes();
			cp.init(Cipher.ENCRYPT_MODE, puk);// 设置加密密钥
			byte[] decryptText = cp.doFinal(byteText);
			cipher = toHexString(decryptText);

		} catch (Exception e) {
			e.printStackTrace();
			// Every failure, from key building to encryption, makes the method return an empty
			// string rather than throw.
			cipher ="";
		}

		return cipher;
	}
	


	public static String toHexString(byte[] bs) {
		StringBuilder sb = new StringBuilder(2 * bs.length);
		for (int i = 0; i < bs.length; i++) {
			// Writes the high nibble and then the low nibble, so byte 0xAB becomes "ab"; a null
			// array throws NullPointerException.
			sb.append(HEXCHAR[(bs[i] & 0xf0) >>> 4]);
			sb.append(HEXCHAR[bs[i] & 0x0f]);
		}
		return sb.toString();
	}


}
