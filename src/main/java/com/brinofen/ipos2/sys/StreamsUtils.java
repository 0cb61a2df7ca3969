package com.brinofen.ipos2.sys;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * String and stream helpers.
 */
public class StreamsUtils {

	/** True for null, empty or whitespace-only text. */
	public static boolean isStrBlank(String str) {
		return str == null || str.trim().length() == 0;
	}

	public static boolean isStrNotBlank(String str) {
		return !isStrBlank(str);
	}

	/** Null equals only null. */
	public static boolean isStrEquals(String first, String second) {
		return first == null ? second == null : first.equals(second);
	}

	/** Reads the stream to its end and closes it. */
	public static byte[] readByteArrayFromStream(InputStream is) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			byte[] buffer = new byte[1024];
			int length;
			while ((length = is.read(buffer)) != -1) {
				out.write(buffer, 0, length);
			}
		} finally {
			is.close();
		}
		return out.toByteArray();
	}
}
