package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * Keeps returned byte arrays, up to sizeLimit bytes in all, and hands them out again so that
 * buffers are not allocated anew for every stream. The arrays used longest ago are dropped first.
 */
public final class ByteArrayPool {
	private final List<byte[]> buffersByLastUse = new LinkedList<byte[]>();
	private final List<byte[]> buffersBySize = new ArrayList<byte[]>();
	private final int sizeLimit;
	private int currentSize = 0;

	public ByteArrayPool(int sizeLimit) {
		this.sizeLimit = sizeLimit;
	}

	/** Returns a pooled array of at least len bytes, or a new one when none is big enough. */
	public synchronized byte[] getBuf(int len) {
		for (int i = 0; i < buffersBySize.size(); i++) {
			byte[] buf = buffersBySize.get(i);
			if (buf.length >= len) {
				currentSize -= buf.length;
				buffersBySize.remove(i);
				buffersByLastUse.remove(buf);
				return buf;
			}
		}
		return new byte[len];
	}

	/** Takes an array back into the pool; arrays larger than the whole pool are dropped. */
	@SuppressWarnings("unchecked")
	public synchronized void returnBuf(byte[] buf) {
		if (buf == null || buf.length > sizeLimit) {
			return;
		}
		buffersByLastUse.add(buf);
		int pos = Collections.binarySearch(buffersBySize, buf, new ByteArrayLengthComparator());
		if (pos < 0) {
			pos = -pos - 1;
		}
		buffersBySize.add(pos, buf);
		currentSize += buf.length;
		while (currentSize > sizeLimit) {
			byte[] oldest = buffersByLastUse.remove(0);
			buffersBySize.remove(oldest);
			currentSize -= oldest.length;
		}
	}
}
