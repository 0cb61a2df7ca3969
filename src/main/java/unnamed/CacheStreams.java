package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads and writes the fields of a cache header: ints and longs little-endian, a string as its
 * UTF-8 length (a long) followed by the bytes, a map as its size followed by key/value strings.
 */
final class CacheStreams {

	private CacheStreams() {
	}

	private static int read(InputStream is) throws IOException {
		int b = is.read();
		if (b == -1) {
			throw new EOFException();
		}
		return b;
	}

	private static byte[] readBytes(InputStream is, int length) throws IOException {
		byte[] bytes = new byte[length];
		int offset = 0;
		while (offset < length) {
			int count = is.read(bytes, offset, length - offset);
			if (count == -1) {
				throw new IOException("Expected " + length + " bytes, read " + offset + " bytes");
			}
			offset += count;
		}
		return bytes;
	}

	static void writeInt(OutputStream os, int n) throws IOException {
		os.write(n & 0xff);
		os.write((n >> 8) & 0xff);
		os.write((n >> 16) & 0xff);
		os.write((n >> 24) & 0xff);
	}

	static int readInt(InputStream is) throws IOException {
		int n = 0;
		n |= read(is);
		n |= read(is) << 8;
		n |= read(is) << 16;
		n |= read(is) << 24;
		return n;
	}

	static void writeLong(OutputStream os, long n) throws IOException {
		for (int shift = 0; shift < 64; shift += 8) {
			os.write((byte) (n >>> shift));
		}
	}

	static long readLong(InputStream is) throws IOException {
		long n = 0;
		for (int shift = 0; shift < 64; shift += 8) {
			n |= ((long) read(is)) << shift;
		}
		return n;
	}

	static void writeString(OutputStream os, String s) throws IOException {
		byte[] bytes = s.getBytes("UTF-8");
		writeLong(os, bytes.length);
		os.write(bytes, 0, bytes.length);
	}

	static String readString(InputStream is) throws IOException {
		int length = (int) readLong(is);
		return new String(readBytes(is, length), "UTF-8");
	}

	static Map readStringMap(InputStream is) throws IOException {
		int size = readInt(is);
		Map result = new HashMap(size);
		for (int i = 0; i < size; i++) {
			String key = readString(is);
			result.put(key, readString(is));
		}
		return result;
	}
}
