package unnamed;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.talretix.coupon.main_activity.RomentMerchantActiviy;

public final class RomentMerchantChromeClient extends WebChromeClient {
	final RomentMerchantActiviy activity;

	public RomentMerchantChromeClient(
			RomentMerchantActiviy romentMerchantActiviy) {
		activity = romentMerchantActiviy;
	}

	/**
	 * Mirrors page progress on the activity's bar. At 100 the bar is set to 100 * 100 and then
	 * hidden. Below 100 it is shown with the raw value.
	 */
	@Override
	public final void onProgressChanged(WebView view, int newProgress) {
		super.onProgressChanged(view, newProgress);
		if (newProgress == 100) {
			RomentMerchantActiviy.getProgressBar(activity).setProgress(
					newProgress * 100);
			RomentMerchantActiviy.getProgressBar(activity).setVisibility(View.GONE);
		} else {
			RomentMerchantActiviy.getProgressBar(activity).setVisibility(View.VISIBLE);
			RomentMerchantActiviy.getProgressBar(activity).setProgress(newProgress);
		}
	}
	
}
