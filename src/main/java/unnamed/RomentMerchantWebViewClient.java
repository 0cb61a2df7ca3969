package unnamed;

import android.net.http.SslError;
import android.os.Message;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.talretix.coupon.main_activity.RomentMerchantActiviy;

public final class RomentMerchantWebViewClient extends WebViewClient {
	final RomentMerchantActiviy activity;

	public RomentMerchantWebViewClient(
			RomentMerchantActiviy romentMerchantActiviy) {
		activity = romentMerchantActiviy;
	}

	/**
	 * Form resubmission is always resent, without asking the user.
	 */
	@Override
	public final void onFormResubmission(WebView view, Message dontResend,
			Message resend) {

		resend.sendToTarget();
	}

	@Override
	public final void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
	}

	/**
	 * Any SSL error cancels the load.
	 */
	@Override
	public final void onReceivedSslError(WebView view, SslErrorHandler handler,
			SslError error) {
		handler.cancel();
	}

	/**
	 * Every link loads in this same WebView.
	 */
	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}

}
