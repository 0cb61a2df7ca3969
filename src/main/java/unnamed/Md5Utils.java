/*
 * Computes hex MD5 digests of files and strings. Both methods share one MessageDigest created when
 * the class loads, and each digest() call resets it for the next use.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Md5Utils {
	protected static char[] HEX_DIGITS;
	private static MessageDigest digest;

	static {
		// Sixteen hex digit characters, indexed in toHex by a nibble value from 0 to 15.
		Md5Utils.HEX_DIGITS = new char[]{0x30, 0x31, 0x32, 0x33, 0x34, 0x35, 0x36, 0x37, 0x38, 0x39, 0x61, 0x62, 0x63, 0x64, 0x65, 0x66};
		Md5Utils.digest = null;
		try {
			Md5Utils.digest = MessageDigest.getInstance("MD5");
		} catch (NoSuchAlgorithmException ex) {
			Logger2.debug("MD5Utils", "\u521d\u59cb\u5316\u5931\u8d25\uff0cMessageDigest\u4e0d\u652f\u6301MD5Util\u3002");
			ex.printStackTrace();
		}
	}

	public Md5Utils() {
		super();
	}

	/**
	 * Reads the file in 1024-byte chunks until read returns no more data. On a read error the
	 * digest is reset, so partial data does not leak into the next hash. The stream is closed in
	 * either case.
	 */
	public static String md5File(File file) throws IOException {
		InputStream stream = new FileInputStream(file);
		byte[] buffer = new byte[1024];

		int length;
		try {
			while((length = stream.read(buffer)) > 0) {
				Md5Utils.digest.update(buffer, 0, length);
			}
		} catch (IOException ex) {
			Md5Utils.digest.reset();
			throw ex;
		} finally {
			stream.close();
		}

		return Md5Utils.toHex(Md5Utils.digest.digest());
	}

	public static String md5String(String text) {
		String result;
		try {
			// Hashes the UTF-8 bytes. An encoding failure is an IOException subclass and yields
			// "".
			byte[] bytes = text.getBytes("utf-8");
			Md5Utils.digest.update(bytes);
			result = Md5Utils.toHex(Md5Utils.digest.digest());
		} catch (IOException ex) {
			result = "";
		}

		return result;
	}

	/**
	 * Each byte becomes two characters, high nibble first: byte 0x3C gives indices 3 and 12.
	 * Masking with 240 and 15 removes the sign extension of negative bytes. A 16-byte MD5 result
	 * gives 32 characters.
	 */
	private static String toHex(byte[] bytes) {
		StringBuffer buffer = new StringBuffer(bytes.length * 2);

		int i;
		int end = bytes.length + 0;
		for(i = 0; i < end; ++i) {
			buffer.append(Md5Utils.HEX_DIGITS[(bytes[i] & 240) >> 4]);
			buffer.append(Md5Utils.HEX_DIGITS[bytes[i] & 15]);
		}

		return buffer.toString();
	}
}
