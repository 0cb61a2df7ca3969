package com.talretix.coupon.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.nornetro.androidapp.action.CyberHttpActionListener;

import java.util.Hashtable;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import unnamed.CryptoUtil2;

/**
 * Helpers of the coupon module for the network type, the server's replies (XML into path maps,
 * list fields into arrays) and the encryption of payment passwords.
 */
public final class Pair {

	private Pair() {
	}

	/**
	 * -1 without a connected network; 1 on wifi; on a mobile network 2 (cmnet), or 3 when the
	 * module goes out through the cmwap proxy.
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
		return cmwapFlag ? 3 : 2;
	}

	/**
	 * Turns each named field of a reply into a String array: a field with several records (a
	 * list) gives one entry per record, a single value an array of one, an absent field (no
	 * records) an empty array.
	 */
	public static Hashtable Map2Array(Hashtable map, String[] keys) {
		for (String key : keys) {
			Object value = map.get(key);
			if (value instanceof List) {
				List values = (List) value;
				String[] array = new String[values.size()];
				for (int i = 0; i < array.length; i++) {
					array[i] = (String) values.get(i);
				}
				map.put(key, array);
			} else if (value instanceof String) {
				map.put(key, new String[] { (String) value });
			} else if (value == null) {
				map.put(key, new String[0]);
			}
		}
		return map;
	}

	/** An XML reply as a map from element paths below the root ("HEAD/RSPCD") to their text. */
	public static Hashtable xmlToPathMap(String xml) throws Exception {
		return CyberHttpActionListener.parse(xml.getBytes("UTF-8"));
	}

	/**
	 * Encrypts a payment password for the server: element 0 is the password under a new session
	 * key (DES, hex), element 1 that key under the server's public key (see CryptoUtil2).
	 */
	public static String[] payEncrypt(String publicKeyModulus, String password) {
		String[] keys = new CryptoUtil2().generateKeys(publicKeyModulus);
		String encrypted = "";
		try {
			Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
			byte[] key = new byte[keys[0].length() / 2];
			for (int i = 0; i < key.length; i++) {
				key[i] = (byte) Integer.parseInt(keys[0].substring(2 * i, 2 * i + 2), 16);
			}
			cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "DES"));
			byte[] bytes = cipher.doFinal(password.getBytes("UTF-8"));
			StringBuilder hex = new StringBuilder();
			for (byte b : bytes) {
				hex.append(String.format("%02x", b & 0xff));
			}
			encrypted = hex.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return new String[] { encrypted, keys[1] };
	}
}
