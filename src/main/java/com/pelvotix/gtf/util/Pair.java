package com.pelvotix.gtf.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 柜台付工具：网络类型判断和支付密码加密
 */
public class Pair {

	/**
	 * 当前网络类型：-1 无可用网络，1 WIFI，2 CMWAP(仅在cmwapFlag为true时区分)，3 其它移动网络
	 */
	public static int getAPNType(Context context, boolean cmwapFlag) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
		if (info == null || !info.isConnected()) {
			return -1;
		}
		if (info.getType() == ConnectivityManager.TYPE_WIFI) {
			return 1;
		}
		String extra = info.getExtraInfo();
		if (cmwapFlag && extra != null && extra.toLowerCase().equals("cmwap")) {
			return 2;
		}
		return 3;
	}

	/**
	 * 用服务端下发的公钥(BODY/PKVALUE，X.509编码的RSA公钥的Base64)加密支付密码：
	 * 随机生成AES密钥加密密码，再用公钥加密该AES密钥。返回{密码密文, 密钥密文}，均为十六进制
	 */
	public static String[] payEncrypt(String pkValue, String password) {
		try {
			byte[] aesKey = new byte[16];
			new SecureRandom().nextBytes(aesKey);
			Cipher aes = Cipher.getInstance("AES/ECB/PKCS5Padding");
			aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(aesKey, "AES"));
			byte[] encPassword = aes.doFinal(password.getBytes("UTF-8"));
			PublicKey key = KeyFactory.getInstance("RSA").generatePublic(
					new X509EncodedKeySpec(Base64.decode(pkValue, Base64.NO_WRAP)));
			Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
			rsa.init(Cipher.ENCRYPT_MODE, key);
			byte[] encKey = rsa.doFinal(aesKey);
			return new String[] { toHex(encPassword), toHex(encKey) };
		} catch (Exception e) {
			e.printStackTrace();
			return new String[] { "", "" };
		}
	}

	private static String toHex(byte[] bytes) {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < bytes.length; i++) {
			sb.append(Integer.toHexString((bytes[i] & 0xff) | 0x100).substring(1));
		}
		return sb.toString();
	}
}
