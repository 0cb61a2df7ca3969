package unnamed;

import android.os.Handler;
import android.os.Message;

import com.talretix.coupon.main_activity.WebShopSearchActivity;

public final class WebShopSearchHandler extends Handler {
	final WebShopSearchActivity activity;

	public WebShopSearchHandler(WebShopSearchActivity webShopSearchActivity) {
		activity = webShopSearchActivity;
	}

	/**
	 * Each message either ends paging by dismissing the dialog, when the current page equals the
	 * total, or requests the next page.
	 */
	@Override
	public final void handleMessage(Message msg) {
		if (WebShopSearchActivity.getCurrentPage(activity) == WebShopSearchActivity
				.getTotalPage(activity)) {
			if (WebShopSearchActivity.getProgressDialog(activity) != null) {
				WebShopSearchActivity.getProgressDialog(activity).dismiss();
			}
		} else {
			// The next page number is sent as a string, e.g. current 2 sends "3".
			WebShopSearchActivity.searchShops(activity, "requestInteface2", "",
					WebShopSearchActivity.getCurrentPage(activity) + 1 + "");
		}
		
		super.handleMessage(msg);
	}

}
