package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Takes its buffers from a pool and returns them when growing and closing.
 */
public final class PooledByteArrayOutputStream extends ByteArrayOutputStream {
	private final ByteArrayPool pool;

	public PooledByteArrayOutputStream(ByteArrayPool pool, int size) {
		this.pool = pool;
		// Requests at least 256 bytes, so a size of 10 still gets 256.
		buf = this.pool.getBuf(Math.max(size, 256));
	}

	private void ensureCapacity(int minCapacity) {
		if (count + minCapacity > buf.length) {
			// Grows to twice the needed length. With count 256 and a 10-byte write, it requests
			// 532.
			byte[] newbuf = pool.getBuf((count + minCapacity) * 2);
			System.arraycopy(buf, 0, newbuf, 0, count);
			pool.returnBuf(buf);
			buf = newbuf;
		}
	}

	@Override
	public final void close() throws IOException {
		pool.returnBuf(buf);
		buf = null;
		super.close();
	}

	@Override
	public final void finalize() {
		pool.returnBuf(buf);
	}

	@Override
	public final synchronized void write(byte[] buffer, int offset, int len) {
		ensureCapacity(len);
		super.write(buffer, offset, len);
	}

	@Override
	public final synchronized void write(int oneByte) {
		ensureCapacity(1);
		super.write(oneByte);
	}
	
}
