/*
 * Mirrors the WebView's load progress on the activity's progress bar, keeping the bar visible
 * while loading and hiding it once progress reaches 100.
 */
package unnamed;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.talretix.coupon.main_activity.LocalMerchantShopActiviy;

/**
 * 
 * 自定义 WebChromeClient，设置Progress图标 
 *
 */
public final class ShopWebChromeClient extends WebChromeClient 
{
	final LocalMerchantShopActiviy activity;

	/**
	 * 构造方法
	 * @param activity
	 */
	public ShopWebChromeClient(LocalMerchantShopActiviy activity) {
		this.activity = activity;
	}

	/**
	 * 页面加载时会多次调用此方法，用来更新Progressbar的针
	 */
	@Override
	public final void onProgressChanged(WebView view, int newProgress)
	{
		super.onProgressChanged(view, newProgress);

		//如果加载完成，更新Progressbar的针并设置不可见。
		if (newProgress == 100)
		{
			LocalMerchantShopActiviy.getProgressBar(activity).setProgress(newProgress * 100);
			LocalMerchantShopActiviy.getProgressBar(activity).setVisibility(View.GONE);
		}
		else
		{
			// Any value below 100 makes the bar visible again, so a new page load brings it back
			// after it was hidden; e.g. 45 shows the bar at 45.
			LocalMerchantShopActiviy.getProgressBar(activity).setVisibility(View.VISIBLE);
			LocalMerchantShopActiviy.getProgressBar(activity).setProgress(newProgress);
		}
	}
	
}
