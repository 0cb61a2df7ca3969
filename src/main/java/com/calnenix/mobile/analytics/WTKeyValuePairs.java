package com.calnenix.mobile.analytics;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Map;
import java.util.TreeMap;

/**
 * The parameters of one event (or request), kept sorted by name so that the same
 * pairs always give the same query string.
 */
class WTKeyValuePairs extends TreeMap<String, String> {

	private static final long serialVersionUID = 1L;

	protected WTKeyValuePairs() {
		super();
	}

	protected WTKeyValuePairs(Map<String, String> pairs) {
		super(pairs);
	}

	/**
	 * Adds the parameters of a query string ("a=1&b=2", with or without a leading '?').
	 * A parameter without '=' is added with an empty value.
	 */
	protected void addQueryString(String queryString) {
		if (WTUtils.isEmpty(queryString)) {
			return;
		}
		String query = queryString.startsWith("?") ? queryString.substring(1) : queryString;
		for (String pair: query.split("&")) {
			if (pair.length() == 0) {
				continue;
			}
			int eq = pair.indexOf('=');
			String key = (eq < 0) ? pair : pair.substring(0, eq);
			String value = (eq < 0) ? "" : pair.substring(eq + 1);
			if (key.length() > 0) {
				put(decode(key), decode(value));
			}
		}
	}

	/**
	 * Returns the pairs as a URL encoded query string without a leading '?'.
	 */
	protected String asQueryString() {
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, String> entry: entrySet()) {
			if (sb.length() > 0) {
				sb.append('&');
			}
			sb.append(encode(entry.getKey())).append('=').append(encode(entry.getValue()));
		}
		return sb.toString();
	}

	private static String decode(String value) {
		try {
			return URLDecoder.decode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return value;
		} catch (IllegalArgumentException e) {
			return value;
		}
	}

	private static String encode(String value) {
		try {
			return URLEncoder.encode(value == null ? "" : value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return value;
		}
	}
}
