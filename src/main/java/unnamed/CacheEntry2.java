/*
 * Holds one cached response: its bytes, etag, fetch and expiry times, size and headers, which
 * start as an immutable empty map rather than null.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

/** 缓存条目 **/
public final class CacheEntry2 {
	public byte[] data;
	public String etag;
	public long fetchedAt;
	public long expiresAt;
	public long size;
	public Map headers = Collections.emptyMap();
}
