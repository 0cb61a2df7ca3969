/*
 * Downloads a file over HTTP into a temp file named after the url, and renames it when complete
 * while reporting to a TaskEventListener. run names both files by the SHA-1 hex of the url; an
 * existing final file is reported at once with 0x10004, otherwise download runs. download resumes
 * a partial temp file with a Range header, checks free storage, then copies the body with progress
 * events (0x10003), reconnecting from the current offset after a read error. Completion reports
 * the path with 0x10002, failures go to onError with 0x10001, and stop suppresses every later
 * notification.
 */
package unnamed;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;

public class DownloadRunnable implements Runnable {
	String url;
	File dir;
	Context context;
	TaskEventListener listener;
	/**
	 * Set by stop from another thread; checked by the read loop and by each notify method.
	 */
	boolean stopped = false;
	/**
	 * The last percent reported, shared by the catch-up loop and the read loop.
	 */
	int progress = 0;
	/**
	 * When true, the part of a resumed file that is already downloaded is reported in 10-point
	 * steps before reading starts.
	 */
	boolean newDownload = false;

	/**
	 * 是否是重新下载
	 * 
	 * @param url
	 * @param context
	 * @param newDownload
	 * @param listener
	 */
	public DownloadRunnable(String url, Context context, boolean newDownload, TaskEventListener listener) {
		this.url = url;
		this.context = context;
		dir = PackageUtils.getApkDir(context);
		this.listener = listener;
		this.newDownload = newDownload;
		// httpClient is an instance field with no initializer, so this check always passes and
		// each runnable builds its own client.
		if (httpClient == null) {
			httpClient = createHttpClient();
		}
	} // DownloadRunnable

	/**
	 * Leaves newDownload false, so this constructor never reports catch-up progress.
	 */
	public DownloadRunnable(String url, Context context, TaskEventListener listener) {
		this.url = url;
		this.context = context;
		dir = PackageUtils.getApkDir(context);
		this.listener = listener;
		if (httpClient == null) {
			httpClient = createHttpClient();
		}
	} // DownloadRunnable

	protected final void notifyStatus(int cmdId, String content) {
		if (listener != null && !stopped) {// 如果停止下载，则移交不再有效
			listener.onSuccess(cmdId, -1, -1, content);
		}
	}

	private void notifyError(int errorCode) {
		if (listener != null && !stopped) {// 如果停止下载，则移交不再有效
			String error = context.getString(errorCode);
			// Every error is reported under 0x10001 with the resource's text, which is resolved
			// here on the download thread.
			listener.onError(65537, -1, -1, error);
		}
	}

	private void notifyProgress(int percent, Object content) {
		if (listener != null && !stopped) {// 如果停止下载，则移交不再有效
			listener.onSuccess(65539, percent, -1, content);
		}
	}

	public final void stop() {
		Logger2.debug("MOCAM-DOWNLOAD", "DownloadRunnable stop");
		this.stopped = true;
	}

	HttpClient httpClient;

	/**
	 * Connect timeout 20 s, read timeout 15 s; only plain http on port 80 is registered, and
	 * connections go through a thread-safe manager.
	 */
	private static HttpClient createHttpClient() {
		HttpParams params = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(params, 20000);
		HttpConnectionParams.setSoTimeout(params, 15000);
		HttpConnectionParams.setSocketBufferSize(params, 1024 * 100);// 缓冲池大小100K
		HttpProtocolParams.setUseExpectContinue(params, true);
		SchemeRegistry schemeRegistry = new SchemeRegistry();
		schemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
		ThreadSafeClientConnManager mgr = new ThreadSafeClientConnManager(params, schemeRegistry);
		params.setParameter(HttpProtocolParams.USER_AGENT, "Android Mobile Wallet ");
		return new DefaultHttpClient(mgr, params);
	}

	private ImageSource openConnection(String url, long rangeStart, long rangeEnd) {
		ImageSource source = HttpUtil.createConnection(url, "GET", HttpUtil.isWap(context), httpClient);
		// A range is sent only for a nonzero start or end: start 5000 with end 0 gives
		// bytes=5000-, and start 5000 with end 9999 gives bytes=5000-9999.
		if (rangeStart > 0 || rangeEnd > 0) {
			String range = "bytes=" + rangeStart + "-";
			if (rangeEnd > rangeStart) {
				range += rangeEnd;
			}
			source.setRequestProperty("RANGE", range);
			Logger2.debug("MOCAM-DOWNLOAD", "tryConnectRange:" + range);
		}

		ImageSource conn = null;
		// An exception costs one attempt and retries at once, while a status other than 200 or 206
		// sleeps 5 s and costs two; e.g. a 500 at i = 0 leaves only the attempt at i = 2.
		for (int i = 0; i < 3; i++) {
			try {
				int respCode = source.connect();// 连接
				if (respCode == 200 || respCode == 206) {
					conn = source;
					break;
				} else {
					Thread.sleep(5000);
					/* an unexpected response code counts as two attempts */
					i++;
				}
			} catch (Exception e) {
				Logger2.debug("MOCAM-DOWNLOAD", "e.message " + e.getMessage());
				e.printStackTrace();
			}
		}
		if (conn == null) {// 连接失败
			Logger2.debug("MOCAM-DOWNLOAD", "connect fail");
			notifyError(R.string.error_connect_server);
		}
		return conn;
	}

	final void download(String url, File tmp, File apk) {
		ImageSource conn;
		// A leftover temp file is treated as an interrupted download and resumed from its length.
		if (tmp.exists()) {// 存在即为被中断的,需要判断是否需要续传
			conn = openConnection(url, tmp.length(), 0);
		} else {
			conn = openConnection(url, 0, 0);
		}
		if (conn == null) {
			return;
		}
		try {
			final int respCode = conn.getResponseCode();
			switch (respCode) {
			case HttpStatus.SC_OK:
			case HttpStatus.SC_PARTIAL_CONTENT:
				break;
			default:
				notifyError(R.string.error_connect_server);
				return;
			} // switch

			// If the reported length is missing or not positive, the raw Content-Length header is
			// parsed instead, and a failed parse keeps the old value. For a 206 this is only the
			// remaining range, which is what the space check below compares.
			long apkSize = conn.getContentLength();// 文件大小
			if (apkSize <= 0) {
				final String lengthValue = conn.getHeaderField("Content-Length");
				if (lengthValue != null && lengthValue.length() > 0) {
					try {
						apkSize = Integer.parseInt(lengthValue);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}

			if (Logger2.enabled) {
				Logger2.debug("MOCAM-DOWNLOAD", "http apk length: " + apkSize);
			}

			String dishPath = null;
			// Free space is measured on external storage when it is mounted, else in the app's
			// files directory, and both sizes are compared in KB.
			if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
				File file = Environment.getExternalStorageDirectory();
				dishPath = file.getPath();
			} else {
				dishPath = context.getFilesDir().getPath();
			}
			float apkSize2 = apkSize / 1024f;
			float freeDishSize = 0.0f;
			if (dishPath != null && dishPath.length() > 0) {
				StatFs fs = new StatFs(dishPath);
				long blockSize = (long) fs.getBlockSize();
				long blockCount = (long) fs.getAvailableBlocks();
				freeDishSize = (blockSize * blockCount) / 1024f;
			}

			if (Logger2.enabled) {
				Logger2.debug("MOCAM-DOWNLOAD", "apkSize:" + apkSize2 + " ;freeDishSize:" + freeDishSize + " ;dishPath:" + dishPath);
			}

			if (apkSize2 > freeDishSize) {// 新应用所需要的内存不足需要提示用户
				notifyError(R.string.insufficient_memory);
				return;
			}

			String contentRange = conn.getHeaderField("Content-Range");
			if (contentRange != null) {
				// Content-Range has the form bytes 5000-9999/10000; the number after the last
				// slash is the full size, so progress and completion are measured against the
				// whole file.
				int index = contentRange.lastIndexOf("/");
				apkSize = Integer.parseInt(contentRange.substring(index + 1));
				Logger2.debug("MOCAM-DOWNLOAD", "Range:" + contentRange);
			}

			InputStream is = conn.getInputStream();
			if (is != null) {
				// The file is appended to only when the server honoured the range with 206.
				// Opening without append empties the temp file first, so totalRead is 0 after a
				// 200.
				FileOutputStream fos = new FileOutputStream(tmp, respCode == HttpStatus.SC_PARTIAL_CONTENT);
				int totalRead = (int) tmp.length();
				try {
				byte[] buffer = new byte[1024];
				int read = 0, percent = 0;
				long lastReportTime = 0;
				String progressFormat = context.getString(R.string.download_progress);

				// Starting percent of a resume, e.g. 3000 of 10000 bytes gives 30; an apkSize of 0
				// throws here and ends in the outer catch's connect error.
				long percentConvert = totalRead * 100l;// 转化为百分比
				percent = (int) (percentConvert / apkSize);
				Logger2.error("MOCAM-DOWNLOAD", "是否新下载：" + newDownload + "#####已下载进度：" + percent);

				// 重新下载时逐步上报已下载的进度
				while (newDownload && progress < percent) {
					// Busy-waits, adding 10 every 500 ms until progress reaches the resumed
					// percent: 30 percent done sends 10, 20 and 30, while 35 percent ends at 40.
					if (System.currentTimeMillis() - lastReportTime > 500) {
						progress += 10;
						Logger2.error("MOCAM-DOWNLOAD", "传递的进度:" + progress);
						String content = String.format(progressFormat, totalRead / 1024, apkSize / 1024);
						notifyProgress(progress, content);
						lastReportTime = System.currentTimeMillis();
					}
				}

				// stop is tested only between reads, so a read in progress finishes first.
				while (!stopped && apkSize > 0 && totalRead < apkSize) {// 已接收长度小于apkSize
					try {
						read = is.read(buffer);
						if (read == -1) {// -1 代表已结束
							break;
						}
					} catch (IOException e) {
						e.printStackTrace();
						try {
							is.close();
						} catch (Exception ee) {
						}
						conn = openConnection(url, totalRead, apkSize - 1);
						if (conn == null) {
							is = null;
							break;
						}
						conn.getHeaderField("Content-Range");
						is = conn.getInputStream();
						read = 0;
					}
					if (read > 0) {
						fos.write(buffer, 0, read);
						totalRead += read;

						if (apkSize > 0) {
							int currentPercent = (int) (((long) totalRead * (long) 100) / apkSize);
							// Progress is reported only after a gain of at least 5 points and at
							// most every 500 ms. A gain inside that window sleeps 100 ms but is
							// still stored in progress, so that step is never reported.
							if (currentPercent != progress && currentPercent - progress >= 5) {
								if (System.currentTimeMillis() - lastReportTime > 500) {
									String content = String.format(progressFormat, totalRead / 1024, apkSize / 1024);
									notifyProgress(currentPercent, content);
									lastReportTime = System.currentTimeMillis();
								} else {
									try {
										Thread.sleep(100);
									} catch (Exception e) {
									}
								}
								progress = currentPercent;
							}
						} else {
							if (System.currentTimeMillis() - lastReportTime > 1000) { /* report every second */
								String content = String.format(progressFormat, totalRead / 1024, apkSize / 1024);
								notifyProgress(0, content);
								lastReportTime = System.currentTimeMillis();
							}
						}
					}
				}
				} finally {
					if (is != null) {
						try {
							is.close();
						} catch (IOException e) {
						}
					}
					fos.flush();
					fos.close();
				}

				// Completion is judged by byte count against the full size. A short body with the
				// stream still open reports a connect error and keeps the temp file for a later
				// resume.
				if (totalRead >= apkSize) {
					tmp.renameTo(apk);
					notifyStatus(65538, apk.getPath()); // 100%
				} else if (is != null) {
					notifyError(R.string.error_connect_server);
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
			notifyError(R.string.error_connect_server);// 连接服务器出错
		}
	}

	@Override
	public void run() {
		// The SHA-1 hex of the url names both files, so one url always maps to the same temp and
		// final file across runs.
		String fileName = Sha1Util.sha1Hex(url);
		// Falls back to the app's files directory when PackageUtils returns no directory.
		if (dir != null) {
			if (!dir.exists()) {
				dir.mkdirs();
			}
		} else {
			dir = context.getFilesDir();
		}

		final File tmp = new File(dir, fileName + ".tmp");
		final File apk = new File(dir, fileName);
		// A finished file is reused without network access, and a temp file left beside it is
		// deleted.
		if (apk.exists()) {
			/* apk file exists */
			if (tmp.exists()) {
				tmp.delete();
			}
			notifyStatus(65540, apk.getPath());
		} else {
			Logger2.debug("MOCAM-DOWNLOAD", "isWap:" + HttpUtil.isWap(context));
			download(url, tmp, apk); // 新建下载
		}
	}

	/**
	 * Looks for the same SHA-1-named file in the PackageUtils apk directory; a null or empty url
	 * gives false.
	 */
	public static boolean isDownloaded(Context context, String url) {
	    boolean downloaded = false;
	    if (!TextUtils.isEmpty(url)) {
    	    String fileName = Sha1Util.sha1Hex(url);
    	    File dir = PackageUtils.getApkDir(context);
    	    final File apk = new File(dir, fileName);
    	    if (apk.exists()) {
    	        downloaded = true;
    	    }
	    }
	    return downloaded;
	}
}
