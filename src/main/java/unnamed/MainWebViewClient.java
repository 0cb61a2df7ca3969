/*
 * Web client for the main page's WebView. It always resends form data, cancels loads that hit a
 * certificate error, and keeps link navigation inside the same view.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Message;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.talretix.coupon.main_activity.ElectronicMainActivity;

/**
 * 主页的web视图客户端
 *
 */
public final class MainWebViewClient extends WebViewClient {

	final ElectronicMainActivity activity;
	
	public MainWebViewClient (ElectronicMainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onFormResubmission(final WebView view, final Message dontResend, final Message resend) {
		// Resending without asking means a reload repeats the form post.
		resend.sendToTarget();
	}
	
	/**
	 * 证书无效时取消加载
	 */
	@Override
	public final void onReceivedSslError(final WebView view, final SslErrorHandler handler, final SslError error) {
		// Cancelling stops loading of the page whose certificate failed.
		handler.cancel();
	}
	
	// 页面开始载入时响应
	@Override
	public final void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
	}
	
	@Override
	public final void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
	}
	
	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		// 在当前浏览器浏览网页
		view.loadUrl(url);
		return true;
	}
}
