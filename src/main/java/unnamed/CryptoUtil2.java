package unnamed;

import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.RSAPublicKeySpec;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Session keys of the coupon server. generateKeys makes a random DES key: element 0 is the key in
 * hex, element 1 the same key encrypted with the server's RSA public key (its decimal modulus,
 * exponent 65537) in hex, which is sent as BODY/SESSKEY. encrypt turns a password the server
 * sent under that session key (hex DES) into its text.
 */
public final class CryptoUtil2 {

	private static final String HEX = "0123456789abcdef";

	public String[] generateKeys(String publicKeyModulus) {
		byte[] key = new byte[8];
		new SecureRandom().nextBytes(key);
		String[] keys = new String[2];
		keys[0] = toHex(key);
		try {
			PublicKey publicKey = KeyFactory.getInstance("RSA").generatePublic(
					new RSAPublicKeySpec(new BigInteger(publicKeyModulus), BigInteger.valueOf(65537)));
			Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
			cipher.init(Cipher.ENCRYPT_MODE, publicKey);
			keys[1] = toHex(cipher.doFinal(keys[0].getBytes("UTF-8")));
		} catch (Exception e) {
			e.printStackTrace();
			keys[1] = "";
		}
		return keys;
	}

	public static String encrypt(String data, String sessionKey) {
		try {
			Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
			cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(fromHex(sessionKey), "DES"));
			return new String(cipher.doFinal(fromHex(data)), "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	static String toHex(byte[] bytes) {
		StringBuilder sb = new StringBuilder(bytes.length * 2);
		for (byte b : bytes) {
			sb.append(HEX.charAt((b >> 4) & 0xf)).append(HEX.charAt(b & 0xf));
		}
		return sb.toString();
	}

	static byte[] fromHex(String hex) {
		byte[] bytes = new byte[hex.length() / 2];
		for (int i = 0; i < bytes.length; i++) {
			bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
		}
		return bytes;
	}
}
