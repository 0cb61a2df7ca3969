/*
 * Hex, random-string and zero-padding helpers used by CardCrypto's block building; the random
 * strings come from one shared SecureRandom.
 */
package unnamed;

import java.security.SecureRandom;
import java.util.Random;

public final class CryptoUtil3 {

	private static Random random = new SecureRandom();

	/**
	 * 产生随机字符串
	 * 
	 * @param len 字符串长度
	 * @return 随机字符串
	 */
	public static String randomAlphanumeric(int len) {
		// Each character is drawn uniformly from the 26 uppercase letters and 10 digits; a len of
		// zero or less gives an empty string.
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < len; i++) {
			sb.append("ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"
					.charAt(random.nextInt(36)));
		}
		return sb.toString();
	}

	/**
	 * 将字节数组转换成16进制字符串，不足两位前面补0，同时做大写转换
	 * 
	 * @param bytes 字节数组
	 * @return 相应数组长度的字符串
	 */
	public static String bytesToHex(byte[] bytes) {
		// Each byte becomes two zero-padded hex digits, uppercased at the end, so {0x0A, -1} gives
		// "0AFF".
		String hex = "";
		for (int i = 0; i < bytes.length; i++) {
			int v = bytes[i] & 0xFF;
			String hv = Integer.toHexString(v);
			if (hv.length() == 1) {
				hex = new StringBuffer(hex).append("0").append(hv).toString();
			} else {
				hex = new StringBuffer(hex).append(hv).toString();
			}
			if (i < bytes.length - 1) {
				hex = new StringBuffer(hex).toString();
			}
		}
		return hex.toUpperCase();
	}

	/**
	 * 将16进制字符串转为字节数组
	 * 
	 * @return 字节数组
	 */
	public static byte[] hexStringToBytes(String s) {
		// Reads two characters per byte; an odd trailing character is dropped ("ABC" gives
		// {0xAB}), and non-hex text throws NumberFormatException.
		byte[] buf = new byte[s.length() / 2];
		for (int i = 0; i < s.length() / 2; i++) {
			buf[i] = (byte) Integer.parseInt(s.substring(i * 2, i * 2 + 2), 16);
		}
		return buf;

	}

	/*****************************************************************************
	 * 在字节数组末尾补零，使其长度变成8的整数倍
	 ****************************************************************************/
	public final static byte[] PadToBlockSize(byte[] ib) {
		// A length that is already a multiple of 8, including 0, returns the same array; otherwise
		// a zero-filled copy is returned, e.g. 10 bytes become 16.
		byte[] result = ib;
		if (ib.length % 8 != 0) {
			int len = ib.length + 8 - ib.length % 8;
			result = new byte[len];
			for (int j = 0; j < len; j++) {
				result[j] = 0x00;
			}
			java.lang.System.arraycopy(ib, 0, result, 0, ib.length);
		}
		return result;
	}

	// 去掉末尾最多8个为0的字节
	public static final byte[] TrimEndPadding(byte[] ib) {
		// Only the last 8 bytes are examined, so 16 bytes ending in 10 zeros lose 8 and keep 8. A
		// non-empty input always yields a new array.
		byte[] result = ib;

		if (ib.length != 0) {
			int j = ib.length - 1, paddingSize = 0;
			while ((j >= 0) && (j >= (ib.length - 8)) && (ib[j] == 0)) {
				j--;
				paddingSize++;
			}
			result = new byte[ib.length - paddingSize];
			java.lang.System.arraycopy(ib, 0, result, 0, ib.length
					- paddingSize);
		}
		return result;

	}

}
