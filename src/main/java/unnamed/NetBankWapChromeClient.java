package unnamed;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.talretix.coupon.main_activity.NetBankWapShopingActiviy;

public final class NetBankWapChromeClient extends WebChromeClient {
	final NetBankWapShopingActiviy activity;

	public NetBankWapChromeClient(NetBankWapShopingActiviy netBankWapShopingActiviy) {
		activity = netBankWapShopingActiviy;
	}

	@Override
	public final void onProgressChanged(WebView view, int newProgress) {
		super.onProgressChanged(view, newProgress);
		// At 100 the bar is set to 100 * 100 and hidden. Below 100 it is shown with the raw value.
		if (newProgress == 100) {
			activity.pro_bar2.setProgress(newProgress * 100);
			activity.pro_bar2.setVisibility(View.GONE);
		} else {
			activity.pro_bar2.setVisibility(View.VISIBLE);
			activity.pro_bar2.setProgress(newProgress);
		}
	}
}
