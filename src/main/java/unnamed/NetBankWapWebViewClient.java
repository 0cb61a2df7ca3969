package unnamed;

import android.net.http.SslError;
import android.os.Message;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.talretix.coupon.main_activity.NetBankWapShopingActiviy;

public final class NetBankWapWebViewClient extends WebViewClient {
	final NetBankWapShopingActiviy activity;

	public NetBankWapWebViewClient(
			NetBankWapShopingActiviy netBankWapShopingActiviy) {
		activity = netBankWapShopingActiviy;
	}

	@Override
	public final void onFormResubmission(WebView view, Message dontResend,
			Message resend) {

		resend.sendToTarget();
	}

	@Override
	public final void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		
		url = url.toLowerCase();
		// Runs only on the first URL containing "sessionid=" until PayResultHandler4 resets istwo.
		// The URL is lowercased, so the stored id is lowercase too.
		if (url.indexOf("sessionid=") >= 0 && !activity.istwo) {
			activity.istwo = true;
			int i = url.indexOf("sessionid=");

			// The id is everything after the 10-character "sessionid=" marker, e.g.
			// "…?sessionid=ab12" gives "ab12".
			activity.sessionIdText = url.substring(i + 10, url.length());
			activity.starthisunpay();
		}
	}

	@Override
	public final void onReceivedSslError(WebView view, SslErrorHandler handler,
			SslError error) {
		handler.cancel();
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}
	
}
