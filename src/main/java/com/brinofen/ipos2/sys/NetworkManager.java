/*
 * Wraps the app's HTTP paths. SendAndWaitResponse posts an XML string with Apache HttpClient and
 * returns the body as text. sendAndGetByteArray returns a URL's body as bytes. downloadFiles and
 * urlDownloadToFile stream a body to a DownloadListener or to a file through HttpURLConnection.
 * Each request method calls detectProxy first and opens its connection through mProxy when that is
 * set. Cancellation lives in two instance flags, isCanceled for file downloads and
 * isCancelDownload for listener downloads, set through cancel and cancelDownload.
 */
package com.brinofen.ipos2.sys;

import android.content.Context;

import com.brinofen.ipos2.util.Global;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ssl.BrowserCompatHostnameVerifier;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;

public class NetworkManager {
	// 打印日志
	public static final boolean isLog = true;
	private static final String encoding = "UTF-8";
	// 连接超时时长
	private int connectTimeout = 120 * 1000;
	// 读超时时长
	private int readTimeout = 120 * 1000;

	// 代理信息
	Proxy mProxy = null;
	Context mContext;
	// 监听对象，一般由具体实现类传入
	private DownloadListener downloadListener;
	/**
	 * Set by cancel() and never cleared here. Once it is set, every later urlDownloadToFile on
	 * this instance returns false.
	 */
	private boolean isCanceled = false;
	/**
	 * Set by cancelDownload() and never cleared here. Once it is true, downloadFiles stops reading
	 * and makes no further listener calls, including downloadfinished and downloadError.
	 */
	public boolean isCancelDownload = false;

	static final String TAG = "NetworkManager";

	/**
	 * Told about each step of downloadFiles.
	 */
	public interface DownloadListener {
		/**
		 * Receives conn.getContentLength(), which is -1 when the server sends no length.
		 */
		void setMaxDownloadCount(int maxDownloadCount);

		void downloadStarted();

		void download(int count);

		/**
		 * Called once per chunk with the shared 1024-byte buffer. Only the first len bytes are
		 * valid, and the next read overwrites them, so an implementation must copy whatever it
		 * keeps.
		 */
		void download(byte[] buffer, int start, int len);

		void downloadfinished();

		void downloadError(Exception e);
	}

	/**
	 * timeout multiplies the 120-second read timeout, so a value of 2 gives 240000 ms. The connect
	 * timeout stays at 120 seconds, and only the HttpURLConnection paths use these values.
	 */
	public NetworkManager(Context context, int timeout) {
		readTimeout = readTimeout * timeout;
		this.mContext = context;
		setDefaultHostnameVerifier();
	}

	public NetworkManager(Context context) {
		this.mContext = context;
		setDefaultHostnameVerifier();
	}

	/**
	 * Unlike the other constructors, this one does not install the default hostname verifier.
	 */
	public NetworkManager(Context context, DownloadListener downloadListener) {
		this.mContext = context;
		this.downloadListener = downloadListener;
	}

	/**
	 * Gunzips the data when its first two bytes are the gzip magic and otherwise reads it as it
	 * is. Lines are joined with their line breaks dropped, and the platform default charset is
	 * used. A read error is printed, and the text read so far is returned.
	 */
	public static String getRealString(byte[] data) {
		int supportGzipFlag = getShort(new byte[] { data[0],
				data[1] });
		// 0x1f8b 为 gzip 头
		int isSupportGzip = (supportGzipFlag != 8075) ? 0 : 1;
		StringBuilder builder = new StringBuilder();
		try {
			ByteArrayInputStream byteStream = new ByteArrayInputStream(
					data);
			InputStream input = byteStream;
			if (isSupportGzip == 1) {
				input = new GZIPInputStream(
						(InputStream) byteStream);
			}
			BufferedReader reader = new BufferedReader(
					new InputStreamReader(input), 1000);
			String rel = reader.readLine();
			while (rel != null) {
				builder.append(rel);
				rel = reader.readLine();
			}
			input.close();

		} catch (Exception e) {
			e.printStackTrace();
		}
		return builder.toString();
	}

	private static int getShort(byte[] data) {
		// Only the low byte is masked; the high byte keeps its sign, which does not affect the
		// gzip check because 0x1f is positive.
		return data[0] << 8 | data[1] & 0xFF;
	}

	private void setDefaultHostnameVerifier() {
		// Replaces the process-wide default for every HttpsURLConnection opened afterwards, not
		// only the ones opened by this class. Each check delegates to Apache's browser-compatible
		// verifier.
		HttpsURLConnection.setDefaultHostnameVerifier(new HostnameVerifier() {
			@Override
			public boolean verify(String hostname, SSLSession session) {
				return new BrowserCompatHostnameVerifier().verify(hostname,
						session);
			}
		});
	}

	public String SendAndWaitResponse(String reqData, String reqUrl) {
		Global.debug("\r\nReqUrl:" + reqUrl);
		String resData = null;
		detectProxy();
		BasicHttpParams httpParams = new BasicHttpParams();
		// These fixed 10-second connect and 30-second socket timeouts apply to this method only;
		// the timeout fields are not used here.
		HttpConnectionParams.setConnectionTimeout(httpParams, 10000);
		HttpConnectionParams.setSoTimeout(httpParams, 30000);
		HttpClient httpClient = new DefaultHttpClient(httpParams);
		try {

			HttpPost httpPost = new HttpPost(reqUrl);

			HttpEntity requestEntity = new StringEntity(reqData,
					NetworkManager.encoding);

			httpPost.setHeader("Accept-Encoding", "gzip"); 

			httpPost.addHeader("Content-Type",
					"text/xml;Charset=UTF-8");
			httpPost.setEntity(requestEntity);

			HttpResponse response = httpClient
					.execute(httpPost);
			// Any status other than 200 leaves resData null, and so does any exception. Callers
			// therefore get null both for server errors and for network failures.
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				HttpEntity responseEntity = response.getEntity();
				Header contentEncodingHeader = response
						.getFirstHeader("Content-Encoding");
				// Only a Content-Encoding of exactly gzip goes through getRealString. Other bodies
				// are read raw and decoded as UTF-8, keeping their line breaks.
				if (contentEncodingHeader != null
						&& contentEncodingHeader.getValue().equals("gzip")) {
					byte[] bytes = EntityUtils.toByteArray(responseEntity);
					resData = getRealString(bytes);
				} else {
					InputStream is = responseEntity.getContent();
					byte[] buf = StreamsUtils.readByteArrayFromStream(is);
					resData = new String(buf, "UTF-8");
				}
			}

		} catch (Exception e) {
			Global.error(e);
		} finally {
			// A new client is built for each call and its connection manager is shut down here, so
			// no connection is reused between requests.
			httpClient.getConnectionManager().shutdown();
		}

		return resData;
	}

	public void cancel() {
		isCanceled = true;
	}

	public void cancelDownload() {
		isCancelDownload = true;
	}

	/**
	 * 仅获取连接服务，不设置代理，mProxy 保持不变
	 */
	public void detectProxy() {
		mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
	}

	public void downloadFiles(final Context context, final String urls) {
		detectProxy();
		HttpURLConnection conn = null;
		InputStream is = null;
		try {
			URL url = null;
			if (mProxy != null) {
				url = new URL(urls);
				conn = (HttpURLConnection) url.openConnection(mProxy);
			} else {
				url = new URL(urls);
				conn = (HttpURLConnection) url.openConnection();
			}
			conn.setConnectTimeout(connectTimeout);
			conn.setReadTimeout(readTimeout);
			// The length is asked before getResponseCode, so the listener learns it even when the
			// status turns out not to be 200. After a non-200 status, no further callback follows.
			if (downloadListener != null && !isCancelDownload) {
				int maxLength = conn.getContentLength();
				downloadListener.setMaxDownloadCount(maxLength);
			}
			int responseCode = conn.getResponseCode();
			if (responseCode == HttpURLConnection.HTTP_OK) {
				is = conn.getInputStream();
				if (downloadListener != null && !isCancelDownload) {
					downloadListener.downloadStarted();
				}
				byte[] buffer = new byte[1024];
				int length = -1;
				if (is != null) {
					// The loop ends when read returns 0 or -1, or when cancelDownload has been
					// called; the flag is checked after each read.
					while ((length = is.read(buffer)) > 0 && !isCancelDownload) {
						if (downloadListener != null && !isCancelDownload) {
							downloadListener.download(buffer, 0, length);
						}
					}
					// Finished is reported only when the loop ended without cancellation.
					if (downloadListener != null && !isCancelDownload) {
						downloadListener.downloadfinished();
					}
					is.close();
					conn.disconnect();
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
			if (downloadListener != null && !isCancelDownload) {
				downloadListener.downloadError(e);
			}
		} finally {
			// Also runs after the explicit close and disconnect above. Closing an already closed
			// Closeable has no effect.
			closeQuietly(is);
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	public byte[] sendAndGetByteArray(String url) {
		byte[] result = null;
		// A null URL returns null at once, without touching the network. Any failure while
		// opening, connecting or reading is logged and also yields null.
		if (url == null) {
			return null;
		}
		detectProxy();
		HttpURLConnection urlConnection = null;
		try {
			URL rUrl = null;
			if (mProxy != null) {
				rUrl = new URL(url);
				urlConnection = (HttpURLConnection) rUrl.openConnection(mProxy);
			} else {
				rUrl = new URL(url);
				urlConnection = (HttpURLConnection) rUrl.openConnection();
			}
			urlConnection.setConnectTimeout(connectTimeout);
			urlConnection.setReadTimeout(readTimeout);
			urlConnection.setDoOutput(true);
			urlConnection.setDoInput(true);
			urlConnection.connect();
			InputStream is = urlConnection.getInputStream();
			try {
				return result = StreamsUtils.readByteArrayFromStream(is);
			} catch (Exception e) {
				Global.error("", e);
			}
		} catch (Exception e) {
			Global.error("", e);
		} finally {
			if (urlConnection != null) {
				urlConnection.disconnect();
			}
		}
		return result;
	}

	// 发送请求，直接回写文件
	public boolean urlDownloadToFile(final Context context,
			final String strUrl, final String sdFile) {
		detectProxy();
		HttpURLConnection urlConnection = null;
		InputStream is = null;
		FileOutputStream fos = null;
		try {
			URL rUrl = null;
			if (mProxy != null) {
				rUrl = new URL(strUrl);
				urlConnection = (HttpURLConnection) rUrl.openConnection(mProxy);
			} else {
				rUrl = new URL(strUrl);
				urlConnection = (HttpURLConnection) rUrl.openConnection();
			}

			urlConnection.setConnectTimeout(connectTimeout);
			urlConnection.setReadTimeout(readTimeout);

			urlConnection.setDoInput(true);

			urlConnection.connect();
			is = urlConnection.getInputStream();

			// createNewFile leaves an existing file in place, and FileOutputStream then truncates
			// it, so an old file is overwritten. Parent directories must already exist.
			File file = new File(sdFile);
			file.createNewFile();
			fos = new FileOutputStream(file);
			byte[] buffer = new byte[1024];
			int length = -1;
			while ((length = is.read(buffer)) > 0) {
				if (isCanceled) {
					break;
				}
				fos.write(buffer, 0, length);
			}
			fos.close();
			is.close();
			// A cancelled download returns false but leaves the partly written file on disk.
			return !isCanceled;

		} catch (IOException e) {
			e.printStackTrace();
			return false;
		} finally {
			closeQuietly(fos);
			closeQuietly(is);
			if (urlConnection != null) {
				urlConnection.disconnect();
			}
		}
	}

	/**
	 * Used in finally blocks so that cleanup failures are printed instead of masking the method's
	 * result.
	 */
	private static void closeQuietly(Closeable c) {
		if (c != null) {
			try {
				c.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
