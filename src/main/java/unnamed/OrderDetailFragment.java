/*
 * Fetches one life-service order through the wallet service, copies the tags of the XML reply into
 * an OrderData and shows them as rows, mapping card type and status codes to text. showDetail also
 * decides whether the extra action area is shown, and that action runs checkWalletReady.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

public final class OrderDetailFragment extends BaseDetailFragment {

	private OrderData order;

	public OrderDetailFragment() {
		super();
	}

	@Override
	protected final int requestDetail() {
		MocamServiceConnection walletmanager = getWalletManager();
		// The int from lifeDetailQuery is returned unchanged, and the reply is delivered to
		// super.callback.
		return walletmanager.lifeDetailQuery(super.callback, orderInfo.getQueryParam());
	}

	@Override
	protected final void parseDetail(XmlNode xmlnode) {
		order = new OrderData();
		OrderData orderdata = order;
		orderdata.orderNo = XmlUtils.getText(xmlnode, "ORDNO");
		orderdata.orderDate = XmlUtils.getText(xmlnode, "ORDDT");
		orderdata.orderTime = XmlUtils.getText(xmlnode, "ORDTM");
		orderdata.amount = XmlUtils.getText(xmlnode, "TXNAMT");
		orderdata.statusCode = XmlUtils.getText(xmlnode, "TXNSTS");
		orderdata.statusName = XmlUtils.getText(xmlnode, "TXNSTSNM");
		orderdata.cardType = XmlUtils.getText(xmlnode, "CCPTYP");
		orderdata.merchantName = XmlUtils.getText(xmlnode, "TMERNM");
		orderdata.customerId = XmlUtils.getText(xmlnode, "TCUSID");
	}

	@Override
	protected final void showDetail() {
		// Rows are cleared first so that showing the detail again does not duplicate them. A
		// missing order is replaced by an empty OrderData so that the row calls have an object to
		// read.
		clearInfoRows();
		if (order == null)
			order = new OrderData();
		titleView.setText(orderInfo.getTitle());
		addInfoRowText(getActivity(), R.string.order_detail_customer_id, order.customerId);
		Activity activity = getActivity();
		String cardType = order.cardType;
		String cardTypeLabel = null;
		// Only 001, 002, 003, 005 and 006 have labels; any other code, such as 004, leaves the
		// label null.
		if (cardType.equals("001"))
			cardTypeLabel = getActivity().getString(R.string.order_detail_s2);
		else if (cardType.equals("002"))
			cardTypeLabel = getActivity().getString(R.string.order_detail_s2_2);
		else if (cardType.equals("003"))
			cardTypeLabel = getActivity().getString(R.string.order_detail_s2_3);
		else if (cardType.equals("006"))
			cardTypeLabel = getActivity().getString(R.string.order_detail_s2_4);
		else if (cardType.equals("005"))
			cardTypeLabel = getActivity().getString(R.string.order_detail_s2_5);
		addInfoRowText(activity, R.string.account_detail_string, cardTypeLabel);
		String dateTime = formatDateTime(order.orderDate, order.orderTime);
		addInfoRowText(getActivity(), R.string.account_detail_date, dateTime);
		addInfoRowText(getActivity(), R.string.account_detail_get_order_no, order.orderNo);
		addInfoRowText(getActivity(), R.string.account_detail_get_type_name, order.merchantName);
		addInfoRow(getActivity(), R.string.account_detail_string_3, R.string.account_detail_string_4);
		// The server's status name wins, and the status code is mapped only when that name is
		// blank after trimming: e.g. "S" picks order_detail_s4_3, and an unknown code gives an
		// empty string.
		String statusText = order.statusName.trim();
		if (TextUtils.isEmpty(statusText)) {
			String statusCode = order.statusCode;
			statusText = statusCode.equals("I") ? getString(R.string.order_detail_s4) : statusCode.equals("P") ? getString(R.string.order_detail_s4_2) : statusCode.equals("S") ? getString(R.string.order_detail_s4_3) : statusCode.equals("F") ? getString(R.string.order_detail_s4_4)
					: statusCode.equals("W") ? getString(R.string.order_detail_equals) : statusCode.equals("D") ? getString(R.string.order_detail_string) : "";
			statusText = statusText.toString();
		}
		addInfoRowText(getActivity(), R.string.account_detail_get_status_text, statusText);
		// When fromScanner is set, orderStatus W shows the extra area and S hides it. Every other
		// case, including other scanner statuses, lets isPayStatusText judge the displayed status
		// text.
		if (fromScanner && orderStatus.equals("W")) {
			extraLayout.setVisibility(View.VISIBLE);
		} else if (fromScanner && orderStatus.equals("S")) {
			extraLayout.setVisibility(View.GONE);
		} else if (isPayStatusText(R.string.account_detail_get_status_text, statusText)) {
			extraLayout.setVisibility(View.VISIBLE);
			Logger2.debug(TAG, "VISIBLE");
		} else {
			extraLayout.setVisibility(View.GONE);
			Logger2.debug(TAG, "Gone");
		}
	}

	@Override
	protected final void onExtraAction() {
		checkWalletReady();
	}
}
