/*
 * Configures navigation in the shop WebView: every link is loaded inside the same WebView, form
 * resubmissions are always resent, and loads with SSL certificate errors are cancelled.
 */
package unnamed;

import android.net.http.SslError;
import android.os.Message;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.talretix.coupon.main_activity.LocalMerchantShopActiviy;

/**
 * 
 * 设置WebViewClient，打开超级链接
 *
 */
public final class ShopWebViewClient extends WebViewClient 
{
	final LocalMerchantShopActiviy activity;

	/**
	 * 构造方法
	 * @param activity
	 */
	public ShopWebViewClient(LocalMerchantShopActiviy activity) {
		this.activity = activity;
	}

	/**
	 * 表单重新提交时重新发送数据
	 */
	@Override
	public final void onFormResubmission(WebView view, Message dontResend, Message resend)
	{
		// Sending resend makes the WebView repost the form data without asking the user.
		resend.sendToTarget();
	}
	
	/**
	 * 页面加载完成回调
	 */
	@Override
	public final void onPageFinished(WebView view, String url)
	{
		super.onPageFinished(view, url);
	}
	
	/**
	 * SSL证书错误时取消加载
	 */
	@Override
	public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error)
	{
		// Cancelling stops the load of the page whose certificate failed.
		handler.cancel();
	}
	
	/**
	 * 重载页面加载方法
	 */
	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url)
	{
		view.loadUrl(url);
		// Returning true tells the WebView the URL was handled here, after loadUrl has already
		// started it in this view.
		return true;
	}
}
