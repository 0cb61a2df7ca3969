package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;

import org.apache.http.HttpHost;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.conn.params.ConnRouteParams;

/** Opens HTTP requests for downloads, through the operator's WAP proxy when the phone is on a WAP access point. */
final class HttpUtil {

	private HttpUtil() {
	}

	/** The active network is a mobile one whose access point is a WAP one (its name holds "wap"). */
	static boolean isWap(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
		if (info == null || info.getType() != ConnectivityManager.TYPE_MOBILE) {
			return false;
		}
		String apn = info.getExtraInfo();
		return apn != null && apn.toLowerCase().contains("wap");
	}

	static ImageSource createConnection(String url, String method, boolean wap, HttpClient client) {
		HttpRequestBase request = "POST".equalsIgnoreCase(method) ? new HttpPost(url) : new HttpGet(url);
		if (wap) {
			String host = Proxy.getDefaultHost();
			int port = Proxy.getDefaultPort();
			if (host != null && port > 0) {
				ConnRouteParams.setDefaultProxy(request.getParams(), new HttpHost(host, port));
			}
		}
		return new ImageSource(client, request);
	}
}
