package unnamed;

import android.widget.Toast;

import com.talretix.coupon.main_activity.NetBankWapShopingActiviy;
import com.brinofen.ipos2.interf.PayResultCallback;

/**
 * Handles the payment result by loading it as a URL or showing it as a toast.
 */
public final class PayResultHandler4 implements PayResultCallback {
	final NetBankWapShopingActiviy activity;

	private PayResultHandler4(
			NetBankWapShopingActiviy netBankWapShopingActiviy) {
		activity = netBankWapShopingActiviy;
	}

	public PayResultHandler4(
			NetBankWapShopingActiviy netBankWapShopingActiviy, byte ignored) {
		this(netBankWapShopingActiviy);
	}

	@Override
	public final void payResult(String message) {
		try {
			// Clearing istwo lets NetBankWapWebViewClient capture a session id again.
			activity.istwo = false;

			// the result text sits between "[" and the last character
			int i = message.indexOf("[");
			// "ab[done]" gives "done". Without "[", indexOf is -1 and only the last character is
			// dropped.
			String substring = message.substring(i + 1, message.length() - 1);
			if (substring.contains("http")) {
				activity.mWebView.loadUrl(substring);
			} else {
				Toast.makeText(activity, substring, Toast.LENGTH_LONG).show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
}
