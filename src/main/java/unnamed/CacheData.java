package unnamed;

import java.util.Collections;
import java.util.Map;

/** One cached response: its bytes and the header fields a CacheEntry keeps about them. */
final class CacheData {
	public byte[] data;
	public String etag;
	public long lastModified;
	public long ttl;
	public long softTtl;
	public Map responseHeaders = Collections.emptyMap();
}
