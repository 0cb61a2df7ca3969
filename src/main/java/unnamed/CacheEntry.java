/*
 * Handles the header of one cache record: the key, validators, expiry times and response headers.
 * They are written to and read from a stream in a fixed field order. writeTo and readFrom must
 * keep that order in step. readFrom rejects a stream whose first int is not the expected marker.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.Set;

final class CacheEntry {

	public long                 ttl;
	public long                 softTtl;

	/**
	 * Copies the metadata from the cached data; only the body length is kept, not the body itself.
	 */
	public CacheEntry(String key, CacheData data) {
		this.key = key;
		size = data.data.length;
		etag = data.etag;
		lastModified = data.lastModified;
		ttl = data.ttl;
		softTtl = data.softTtl;
		responseHeaders = data.responseHeaders;
	}

	public static CacheEntry readFrom(InputStream is) throws IOException {
		CacheEntry e = new CacheEntry();

		// every stored header starts with this marker
		int magic = CacheStreams.readInt(is);
		if (magic != 538051844)
			throw new IOException();

		e.key = CacheStreams.readString(is);
		e.etag = CacheStreams.readString(is);
		// A null etag is written as an empty string, so an empty etag read back becomes null.
		if (e.etag.equals(""))
			e.etag = null;
		e.lastModified = CacheStreams.readLong(is);
		e.ttl = CacheStreams.readLong(is);
		e.softTtl = CacheStreams.readLong(is);
		e.responseHeaders = CacheStreams.readStringMap(is);

		return e;
	}

	public final boolean writeTo(OutputStream os) {
		try {
			CacheStreams.writeInt(os, 538051844);
			CacheStreams.writeString(os, key);
			CacheStreams.writeString(os, etag == null ? "" : etag);
			CacheStreams.writeLong(os, lastModified);
			CacheStreams.writeLong(os, ttl);
			CacheStreams.writeLong(os, softTtl);
			// Headers go out as a count followed by key/value string pairs; a null map is written
			// as a count of 0.
			if (responseHeaders != null) {
				CacheStreams.writeInt(os, responseHeaders.size());
				for (Map.Entry entry : (Set<Map.Entry>) responseHeaders.entrySet()) {
					CacheStreams.writeString(os, (String) entry.getKey());
					CacheStreams.writeString(os, (String) entry.getValue());
				}
			} else {
				CacheStreams.writeInt(os, 0);
			}
			os.flush();
			return true;
		} catch (IOException e) {
			// Write failures are logged and reported as false rather than thrown.
			VolleyLog.logDebug("%s", new Object[] { e.toString() });
			return false;
		}
	}

	private CacheEntry() {}

	public long                 lastModified;

	public String                etag;

	public String                key;

	/** Length of the cached data. */
	public long                  size;

	public Map                   responseHeaders;
}
