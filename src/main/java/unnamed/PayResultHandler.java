/*
 * Interprets the payment result string for the fragment. Null or empty results and those starting
 * with INFO: are ignored, a URL: prefix counts as success, and anything else is parsed as XML,
 * where RESULT_CODE 0000 counts as success.
 */
package unnamed;

import android.text.TextUtils;

import com.brinofen.ipos2.interf.PayResultCallback;

public final class PayResultHandler implements PayResultCallback {

	public PayResultHandler(BaseOrderFragment baseOrderFragment) {
		this.host = baseOrderFragment;
	}

	@Override
	public final void payResult(String result) {
		Logger2.debug(BaseOrderFragment.TAG, "Response:" + result);

		if (TextUtils.isEmpty(result)) {
			return;
		}

		if (result.startsWith("URL:")) {
			// On success, scanner orders are updated in memory and marked S, others are saved
			// through handleOrderStatus, and onPayComplete runs afterwards.
			if (host.fromScanner)
			{
				host.updateOrderStatus(host.orderInfo);
				host.orderStatus="S";
			}
			else
			{
				host.handleOrderStatus(host.orderInfo);
			}
			host.onPayComplete();
		} else if (result.startsWith("INFO:")) {

		} else {
			String resultCode = XmlUtils.getText(XmlParser.parse(result),
					"RESULT_CODE");
			Logger2.error(BaseOrderFragment.TAG, "resultCode:" + resultCode);
			if ("0000".equals(resultCode)) {
				if (host.fromScanner)
				{
					host.updateOrderStatus(host.orderInfo);
					host.orderStatus="S";
				}
				else
				{
					host.handleOrderStatus(host.orderInfo);
				}
				host.onPayComplete();
			} else if ("2001".equals(resultCode)) {
			}
		}
	}

	final BaseOrderFragment host;
}
