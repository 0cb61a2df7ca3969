/*
 * Holds an HTTP status code, body bytes, header map and a cached flag in final fields. The short
 * constructor means status 200, not from cache.
 */
package unnamed;

import java.util.Map;

/**
 * HTTP请求响应数据
 */
public final class HttpResponse2 {

	public final int statusCode;
	public final byte[] body;
	public final Map headers;
	public final boolean cached;

	public HttpResponse2(int statusCode, byte[] body, Map headers, boolean cached) {
		this.statusCode = statusCode;
		this.body = body;
		this.headers = headers;
		this.cached = cached;
	}

	public HttpResponse2(byte[] body, Map headers) {
		this(200, body, headers, false);
	}
}
