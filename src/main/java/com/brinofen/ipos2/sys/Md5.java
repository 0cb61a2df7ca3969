package com.brinofen.ipos2.sys;

import java.security.MessageDigest;

/**
 * MD5 digest as lower-case hex.
 */
public class Md5 {

	public static String MD5(byte[] data) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(data);
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
