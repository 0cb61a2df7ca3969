package com.calnenix.mobile.analytics;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Sends the SDK's HTTP requests (event posts and remote config polls), with the
 * timeouts of the config settings.
 */
class WTHttpClient {

	/**
	 * Status code and body of a finished request.
	 */
	protected static class Response {
		private final int _responseCode;
		private final String _body;

		protected Response(int responseCode, String body) {
			_responseCode = responseCode;
			_body = body;
		}

		protected int getResponseCode() {
			return _responseCode;
		}

		protected String getBody() {
			return _body;
		}
	}

	/**
	 * Sends a GET request; returns null when the server cannot be reached.
	 */
	protected Response get(URL url) {
		return send(url, "GET", null);
	}

	/**
	 * Posts the body as UTF-8 text; returns null when the server cannot be reached.
	 */
	protected Response post(URL url, String body) {
		return send(url, "POST", body);
	}

	private Response send(URL url, String method, String body) {
		if (url == null) {
			return null;
		}
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) url.openConnection();
			conn.setConnectTimeout((Integer) WTConfigSetting.HTTP_CONNECT_TIMEOUT_MILLIS.getParsedValue());
			conn.setReadTimeout((Integer) WTConfigSetting.HTTP_READ_TIMEOUT_MILLIS.getParsedValue());
			conn.setRequestMethod(method);
			conn.setRequestProperty("User-Agent", WTClientInfo.getUserAgent());
			if (body != null) {
				byte[] data = body.getBytes("UTF-8");
				conn.setDoOutput(true);
				conn.setRequestProperty("Content-Type", "text/plain; charset=UTF-8");
				conn.setFixedLengthStreamingMode(data.length);
				OutputStream out = conn.getOutputStream();
				out.write(data);
				out.close();
			}
			int code = conn.getResponseCode();
			InputStream in = (code >= 400) ? conn.getErrorStream() : conn.getInputStream();
			ByteArrayOutputStream buffer = new ByteArrayOutputStream();
			if (in != null) {
				byte[] chunk = new byte[4096];
				int n;
				while ((n = in.read(chunk)) != -1) {
					buffer.write(chunk, 0, n);
				}
				in.close();
			}
			return new Response(code, buffer.toString("UTF-8"));
		} catch (Exception e) {
			WTLog.e("HTTP " + method + " to " + url + " failed", e);
			return null;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
