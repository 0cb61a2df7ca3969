// Stands in for the CalneNix analytics servers: event collection (/v<n>/<dcsid>...) and remote config (/rcs/v<n>/...).
package com.calnenix.mobile.analytics;

import android.content.Context;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * A small HTTP server on 127.0.0.1. Collection: each POSTed line is one event query
 * string; it is stored with the data source id of the path and counted in the answer.
 * Remote config: a GET for /rcs/v1/remoteConfig/mobile/[dcsid]/[version]?[meta] answers
 * the server's settings as {"version":..,"configSettings":{..}} when the client's version
 * is older than the server's, else 304; each poll's metadata is kept.
 * {@link #pointAppAt(Context)} stores both addresses as the SDK's own settings, which the
 * SDK reads before its resources when it loads its config.
 */
public class CalnenixStandInServer {

	private final HttpServer _server;
	private final List<Map<String, String>> _events = Collections.synchronizedList(new ArrayList<Map<String, String>>());
	private final List<Map<String, String>> _polls = Collections.synchronizedList(new ArrayList<Map<String, String>>());
	private final Map<String, String> _remoteSettings = new TreeMap<String, String>();
	private int _remoteVersion = 0;

	public CalnenixStandInServer() throws IOException {
		_server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		_server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				try {
					String path = exchange.getRequestURI().getPath();
					if (path.startsWith("/rcs/")) {
						answerPoll(exchange, path);
					} else if ("POST".equals(exchange.getRequestMethod()) && path.matches("/v\\d+/[^/]+.*")) {
						answerEvents(exchange, path);
					} else {
						answer(exchange, 404, "no such resource: " + path);
					}
				} catch (RuntimeException e) {
					answer(exchange, 500, String.valueOf(e));
				}
			}
		});
		_server.start();
	}

	private void answerEvents(HttpExchange exchange, String path) throws IOException {
		String dcsid = path.split("/")[2];
		String body = new String(readAll(exchange.getRequestBody()), "UTF-8");
		int count = 0;
		for (String line: body.split("\n")) {
			if (line.trim().length() == 0) {
				continue;
			}
			WTKeyValuePairs event = new WTKeyValuePairs();
			event.addQueryString(line.trim());
			event.put("dcsid", dcsid);
			_events.add(event);
			count++;
		}
		answer(exchange, 200, "received=" + count);
	}

	private void answerPoll(HttpExchange exchange, String path) throws IOException {
		String[] parts = path.split("/");
		String clientVersion = parts[parts.length - 1];
		WTKeyValuePairs meta = new WTKeyValuePairs();
		meta.addQueryString(exchange.getRequestURI().getRawQuery());
		meta.put("version", clientVersion);
		_polls.add(meta);
		String json;
		synchronized (this) {
			int known;
			try {
				known = Integer.parseInt(clientVersion);
			} catch (NumberFormatException e) {
				known = -1;
			}
			if (known >= _remoteVersion) {
				answer(exchange, 304, "");
				return;
			}
			StringBuilder sb = new StringBuilder("{\"version\":\"").append(_remoteVersion).append("\",\"configSettings\":{");
			boolean first = true;
			for (Map.Entry<String, String> entry: _remoteSettings.entrySet()) {
				sb.append(first ? "" : ",").append('"').append(entry.getKey()).append("\":\"").append(entry.getValue()).append('"');
				first = false;
			}
			json = sb.append("}}").toString();
		}
		answer(exchange, 200, json);
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] chunk = new byte[4096];
		int n;
		while ((n = in.read(chunk)) != -1) {
			out.write(chunk, 0, n);
		}
		return out.toByteArray();
	}

	private static void answer(HttpExchange exchange, int code, String body) throws IOException {
		byte[] data = body.getBytes("UTF-8");
		exchange.sendResponseHeaders(code, code == 304 ? -1 : data.length);
		if (code != 304) {
			OutputStream out = exchange.getResponseBody();
			out.write(data);
			out.close();
		}
		exchange.close();
	}

	public String getBaseUrl() {
		return "http://127.0.0.1:" + _server.getAddress().getPort();
	}

	public String getCollectionUrlBase() {
		return getBaseUrl() + "/v1/";
	}

	public String getRcsUrlBase() {
		return getBaseUrl() + "/rcs/v1/remoteConfig/mobile/";
	}

	/**
	 * Stores the two addresses in the SDK's config store, read when the SDK loads its config.
	 */
	public void pointAppAt(Context context) {
		WTKvpStore store = new WTKvpStore("WTConfig", context);
		store.set(WTConfigSetting.COLLECTION_URL_BASE.getKey(), getCollectionUrlBase());
		store.set(WTConfigSetting.RCS_URL_BASE.getKey(), getRcsUrlBase());
		try {
			// an SDK already started takes them as settings, queued before any later send
			WTDataCollector.getInstance().setConfigSetting(WTConfigSetting.COLLECTION_URL_BASE.getKey(), getCollectionUrlBase());
			WTDataCollector.getInstance().setConfigSetting(WTConfigSetting.RCS_URL_BASE.getKey(), getRcsUrlBase());
		} catch (IllegalStateException notStarted) {
			// it reads them from the store when it starts
		}
	}

	/**
	 * Adds a setting to the remote config, as a new version.
	 */
	public synchronized void putRemoteSetting(String key, String value) {
		_remoteSettings.put(key, value);
		_remoteVersion++;
	}

	public List<Map<String, String>> getEvents() {
		synchronized (_events) {
			return new ArrayList<Map<String, String>>(_events);
		}
	}

	public List<Map<String, String>> getPolls() {
		synchronized (_polls) {
			return new ArrayList<Map<String, String>>(_polls);
		}
	}

	public void stop() {
		_server.stop(0);
	}
}
