package com.nornetro.androidapp.network;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Iterator;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.CookieStore;
import org.apache.http.cookie.Cookie;
import org.apache.http.entity.BasicHttpEntity;
import org.apache.http.message.BasicHeader;
import org.apache.http.message.BasicHttpResponse;

/**
 * HTTPS请求，结果包装为HttpResponse，与CyberHttpConnection的其余路径共用结果处理
 */
public class HttpsConnOnCmwap {
	private HttpURLConnection conn = null;

	public HttpResponse doGet(String ua, String url, String rootPath, byte[] post, CookieStore cookieStore) throws Exception {
		return request("GET", ua, url, post, cookieStore);
	}

	public HttpResponse doPost(String ua, String url, String rootPath, byte[] post, CookieStore cookieStore) throws Exception {
		return request("POST", ua, url, post, cookieStore);
	}

	private HttpResponse request(String method, String ua, String url, byte[] post, CookieStore cookieStore) throws Exception {
		conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setRequestMethod(method);
		if (ua != null) {
			conn.setRequestProperty("User-Agent", ua);
		}
		if (cookieStore != null) {
			StringBuffer buf = new StringBuffer();
			List cookies = cookieStore.getCookies();
			for (Iterator i = cookies.iterator(); i.hasNext();) {
				Cookie cookie = (Cookie) i.next();
				buf.append(cookie.getName() + "=" + cookie.getValue() + ";");
			}
			conn.setRequestProperty("Cookie", buf.toString());
		}
		conn.setConnectTimeout(15000);
		conn.setReadTimeout(30000);
		if (post != null) {
			conn.setDoOutput(true);
			OutputStream out = conn.getOutputStream();
			out.write(post);
			out.close();
		}
		int respCode = conn.getResponseCode();
		BasicHttpResponse resp = new BasicHttpResponse(HttpVersion.HTTP_1_1, respCode, conn.getResponseMessage());
		for (int index = 0; conn.getHeaderField(index) != null; ++index) {
			String key = conn.getHeaderFieldKey(index);
			if (key != null && !key.equals("")) {
				resp.addHeader(new BasicHeader(key, conn.getHeaderField(index)));
			}
		}
		BasicHttpEntity entity = new BasicHttpEntity();
		entity.setContent(respCode / 100 == 2 ? conn.getInputStream() : conn.getErrorStream());
		entity.setContentLength(conn.getContentLength());
		entity.setContentType(conn.getContentType());
		resp.setEntity(entity);
		return resp;
	}

	public void close() {
		if (conn != null) {
			conn.disconnect();
		}
	}
}
