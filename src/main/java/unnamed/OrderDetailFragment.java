package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

/**
 * Order detail screen, fetched through lifeDetailQuery and parsed from XML tags into OrderData.
 */
public final class OrderDetailFragment extends BaseDetailFragment {

	private OrderData order;

	public OrderDetailFragment() {
		super();
	}

	@Override
	protected final int requestDetail() {
		MocamServiceConnection walletmanager = getWalletManager();
		return walletmanager.lifeDetailQuery(super.callback, orderInfo.getQueryParam());
	}

	@Override
	protected final void parseDetail(XmlNode xmlnode) {
		// Replaces any earlier result; each field takes whatever InfoParser.getText returns for
		// its tag.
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
		clearInfoRows();
		// An empty OrderData is used when nothing was parsed, so the rows are still built.
		if (order == null)
			order = new OrderData();
		titleView.setText(orderInfo.getTitle());
		addInfoRowText(getActivity(), 2131101085, order.customerId);
		Activity activity = getActivity();
		String cardType = order.cardType;
		String cardTypeLabel = null;
		// Card type codes 001, 002, 003, 005 and 006 map to labels. Any other code leaves the row
		// value null.
		if (cardType.equals("001"))
			cardTypeLabel = getActivity().getString(2131101049);
		else if (cardType.equals("002"))
			cardTypeLabel = getActivity().getString(2131101048);
		else if (cardType.equals("003"))
			cardTypeLabel = getActivity().getString(2131101051);
		else if (cardType.equals("006"))
			cardTypeLabel = getActivity().getString(2131101052);
		else if (cardType.equals("005"))
			cardTypeLabel = getActivity().getString(2131101050);
		addInfoRowText(activity, 2131101086, cardTypeLabel);
		String dateTime = formatDateTime(order.orderDate, order.orderTime);
		addInfoRowText(getActivity(), 2131101087, dateTime);
		addInfoRowText(getActivity(), 2131101088, order.orderNo);
		addInfoRowText(getActivity(), 2131101089, order.merchantName);
		addInfoRow(getActivity(), 2131101090, 2131101062);
		String statusText = order.statusName.trim();
		// The status name wins. Only when it is blank after trimming is the code I, P, S, F, W or
		// D mapped to a label; any other code gives an empty string.
		if (TextUtils.isEmpty(statusText)) {
			String statusCode = order.statusCode;
			statusText = statusCode.equals("I") ? getString(2131101099) : statusCode.equals("P") ? getString(2131101100) : statusCode.equals("S") ? getString(2131101101) : statusCode.equals("F") ? getString(2131101102)
					: statusCode.equals("W") ? getString(2131101104) : statusCode.equals("D") ? getString(2131101103) : "";
			statusText = statusText.toString();
		}
		addInfoRowText(getActivity(), 2131101092, statusText);
		// From the scanner, W always shows the extra layout and S always hides it. In every other
		// case visibility follows isPayStatusText for the status row.
		if (fromScanner && orderStatus.equals("W")) {
			extraLayout.setVisibility(View.VISIBLE);
		} else if (fromScanner && orderStatus.equals("S")) {
			extraLayout.setVisibility(View.GONE);
		} else if (isPayStatusText(2131101092, statusText)) {
			extraLayout.setVisibility(View.VISIBLE);
			Logger2.debug(TAG, "VISIBLE");
		} else {
			extraLayout.setVisibility(View.GONE);
			Logger2.debug(TAG, "Gone");
		}
	}

	@Override
	protected final void onExtraAction() {
		// The extra action only runs the wallet readiness check.
		checkWalletReady();
	}
}
