package unnamed;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts a text with an eight-character DES key for storing it on the phone (hex out), and
 * decrypts it again.
 */
public final class CipherUtil {

	private CipherUtil() {
	}

	public static String encrypt(String text, String key) throws Exception {
		Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes("UTF-8"), "DES"));
		return CryptoUtil2.toHex(cipher.doFinal(text.getBytes("UTF-8")));
	}

	public static String decrypt(String hex, String key) throws Exception {
		Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
		cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes("UTF-8"), "DES"));
		return new String(cipher.doFinal(CryptoUtil2.fromHex(hex)), "UTF-8");
	}
}
