/*
 * Starts a session-based payment of order type 0 for the fragment; every message takes this path,
 * whatever its what value.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.brinofen.ipos2.beans.OrderBean;

final class OrderHandler extends Handler {
	final BaseOrderFragment host;

	OrderHandler(BaseOrderFragment fragment) {
		host = fragment;
	}

	@Override
	public final void handleMessage(Message msg) {
		// Replaces the fragment's pay callback, so the newest handler receives the result.
		host.payCallback = new PayResultHandler(host);
		OrderBean orderDetailBean = new OrderBean();
		orderDetailBean.setOrderType("0");
		orderDetailBean.setOrderSessionId(host.sessionId);
		ApduConfig apduConfig = ApduConfig.getInstance();
		PayResultHandler callbackHandler = host.payCallback;
		apduConfig.startPay(host.getActivity(), callbackHandler, orderDetailBean, null);
	}
}
