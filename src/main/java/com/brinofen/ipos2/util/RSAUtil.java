/*
 * Wraps RSA encryption and decryption with PKCS#1 padding over one fixed public key, plus SHA-1
 * digests as lowercase hex. The public encrypt and decrypt methods build the key with getPublicKey
 * and pass it to private overloads that run the Cipher. Conversion between bytes and hex text goes
 * through toBytes and toHexString. In both, a failure in key building or in the cipher is printed
 * and gives a null result instead of an exception. The only shared state is the constant hex digit
 * table.
 */
package com.brinofen.ipos2.util;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.RSAPublicKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class RSAUtil {

	/**
	 * Lowercase hex digits indexed by a nibble value 0–15, used by toHexString.
	 */
	private static char[] HEXCHAR = { '0', '1', '2', '3', '4', '5', '6', '7',
			'8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };

	
	/**
	 * Decodes hex text to bytes, decrypts it with the fixed public key, and builds a String with
	 * the platform default charset. Returns null when any step throws.
	 */
	public static String decrypt(String cipherTxt) {
		byte[] out = null;
		try {
			out = decrypt(cipherTxt, getPublicKey());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return out == null ? null : new String(out);
	}

	private static byte[] decrypt(String cipherTxt, Key key)
			throws InvalidKeyException, NoSuchAlgorithmException,
			BadPaddingException, IllegalBlockSizeException,
			NoSuchPaddingException {
		// A new Cipher is made on each call, so no cipher state is shared between callers.
		Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");

		cipher.init(Cipher.DECRYPT_MODE, key);
		// The hex must be in the format toHexString produces, two characters per byte.
		byte[] cipherText = toBytes(cipherTxt);
		byte[] out = cipher.doFinal(cipherText);
		return out;
	}

	/**
	 * Encodes the argument as GB2312, RSA-encrypts it with the fixed public key, and returns
	 * lowercase hex with two characters per byte. Returns null on failure.
	 */
	public static String encrypt(String cipherTxt) {
		byte[] out = null;
		try {
			out = encrypt(cipherTxt, getPublicKey());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return out == null ? null : toHexString(out);
	}

	private static byte[] encrypt(String cipherTxt, Key key)
			throws UnsupportedEncodingException, InvalidKeyException,
			NoSuchAlgorithmException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException {
		Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
		
		cipher.init(Cipher.ENCRYPT_MODE, key);
		// With PKCS#1 v1.5 padding the input may be at most the modulus size in bytes minus 11.
		// Longer text makes doFinal throw IllegalBlockSizeException, which the public wrapper
		// turns into null.
		return cipher.doFinal(cipherTxt.getBytes("gb2312"));
	}

	/**
	 * Rebuilds the key from the fixed decimal modulus and exponent 65537 on every call. If
	 * KeyFactory rejects it, the result is null and the callers' cipher setup fails, so they
	 * return null.
	 */
	public static PublicKey getPublicKey() {
		BigInteger m = new BigInteger("7958303303246649642572103856093144643692106693709121839660661879729718416092491630267401507146322500564733836481385072229041981977820226648641150810967773");// modulus
		BigInteger e = new BigInteger("65537");// exponent
		RSAPublicKeySpec keySpec = new RSAPublicKeySpec(m, e);

		PublicKey publicKey = null;

		try {
			KeyFactory keyFactory = KeyFactory.getInstance("RSA");
			publicKey = keyFactory.generatePublic(keySpec);
		} catch (Exception ecc) {
			ecc.printStackTrace();
		}
		return publicKey;
	}
	
	
	/**
	 * Hashes the string's bytes in the platform default charset and returns 40 lowercase hex
	 * characters. Throws NoSuchAlgorithmException when SHA1 is unavailable.
	 */
	public static String sha1(String value) throws NoSuchAlgorithmException {
		MessageDigest mDigest = MessageDigest.getInstance("SHA1");
		mDigest.update(value.getBytes());

		StringBuffer buf = new StringBuffer();
		byte[] digest = mDigest.digest();
		int i;
		for (int offset = 0; offset < digest.length; offset++) {
			i = digest[offset];

			// Java bytes are signed: byte -1 becomes 255 and prints "ff". Values under 16 need the
			// padding zero because Integer.toHexString(5) gives "5", not "05".
			if (i < 0)
				i += 0x100;
			if (i < 0x10)
				buf.append('0');
			buf.append(Integer.toHexString(i));
		}
		return buf.toString();
	}
	
	
	/**
	 * Gives the same 40-character lowercase hex as sha1(String), but for raw bytes, and returns
	 * null instead of throwing.
	 */
	public static final String sha1(byte[] b)  {
        char hexDigits[] = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };  
		try {
			MessageDigest mDigest = MessageDigest.getInstance("SHA1");
			mDigest.update(b);
			byte md[] = mDigest.digest();
			int length = md.length;  
			char str[] = new char[length * 2];  
			int k = 0;  
			for (int i = 0; i < length; i++) {  
				byte byte0 = md[i];  
				// The byte is widened to int with sign extension before >>>, so the & 0xf keeps
				// the index in range. For example, 0xAB (-85) becomes 0xFFFFFFAB, shifts to
				// 0x0FFFFFFA, masks to 0xA, and gives 'a'.
				str[k++] = hexDigits[byte0 >>> 4 & 0xf];  
				str[k++] = hexDigits[byte0 & 0xf];  
			}  
			return new String(str);
		} catch (Exception e) {
			return null;
		}
	}



	/**
	 * Reads two hex characters per byte, and a trailing odd character is dropped. Non-hex text
	 * throws NumberFormatException. For example, "0aff" gives {10, -1}, because parseInt("ff", 16)
	 * is 255 and the byte cast wraps it to -1.
	 */
	private static final byte[] toBytes(String s) {
		byte[] bytes;
		bytes = new byte[s.length() / 2];
		for (int i = 0; i < bytes.length; i++) {
			bytes[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2),
					16);
		}
		return bytes;
	}

	public static String toHexString(byte[] b) {
		StringBuilder sb = new StringBuilder(b.length * 2);
		for (int i = 0; i < b.length; i++) {
			// Masking before the shift avoids sign extension, so byte -1 yields 'f','f'.
			sb.append(HEXCHAR[(b[i] & 0xf0) >>> 4]);
			sb.append(HEXCHAR[b[i] & 0x0f]);
		}
		return sb.toString();
	}

}
