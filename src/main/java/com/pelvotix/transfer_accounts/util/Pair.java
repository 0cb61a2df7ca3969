package com.pelvotix.transfer_accounts.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Base64;

import com.nornetro.androidapp.action.CyberHttpActionListener;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.Hashtable;
import java.util.List;

import javax.crypto.Cipher;

/**
 * 转账工具：网络类型、应答报文的列表字段转换、登录密码加密
 */
public class Pair {

	/**
	 * 当前网络类型：-1 无可用网络，1 WIFI，2 CMWAP(仅在cmwapFlag为true时区分)，3 其它移动网络
	 */
	public static int getAPNType(Context context, boolean cmwapFlag) {
		ConnectivityManager manager = context == null ? null : (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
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
	 * 把应答中按记录重复的字段转换为数组：每个键对应一个String[]，第i个元素属于第i条记录；没有记录时为空数组
	 */
	public static Hashtable Map2Array(Hashtable response, String[] keys) {
		Hashtable arrays = new Hashtable();
		for (int i = 0; i < keys.length; i++) {
			Object value = response == null ? null : response.get(keys[i]);
			String[] values;
			if (value instanceof List) {
				values = (String[]) ((List) value).toArray(new String[0]);
			} else if (value != null) {
				values = new String[] { value.toString() };
			} else {
				values = new String[0];
			}
			arrays.put(keys[i], values);
		}
		return arrays;
	}

	/**
	 * 把XML报文按元素路径展开(如"HEAD/RSPCD")
	 */
	public static Hashtable xmlToPathMap(String xml) {
		try {
			return CyberHttpActionListener.parse(xml.getBytes("UTF-8"));
		} catch (Exception e) {
			e.printStackTrace();
			return new Hashtable();
		}
	}

	/**
	 * 用服务端下发的公钥(X.509编码的RSA公钥的Base64)加密登录密码，结果为十六进制
	 */
	public static String LoginKey(String pkValue, String password) {
		try {
			PublicKey key = KeyFactory.getInstance("RSA").generatePublic(
					new X509EncodedKeySpec(Base64.decode(pkValue, Base64.NO_WRAP)));
			Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
			rsa.init(Cipher.ENCRYPT_MODE, key);
			byte[] encrypted = rsa.doFinal(password.getBytes("UTF-8"));
			StringBuffer sb = new StringBuffer();
			for (int i = 0; i < encrypted.length; i++) {
				sb.append(Integer.toHexString((encrypted[i] & 0xff) | 0x100).substring(1));
			}
			return sb.toString();
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}
}
