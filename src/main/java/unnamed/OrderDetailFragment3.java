package unnamed;

import android.text.TextUtils;
import android.view.View;

public final class OrderDetailFragment3 extends BaseOrderFragment {
	private FlowOrder order;

	@Override
	protected final int getActionCode() {
		// The flow order number and date identify the order.
		return this.getWalletManager().queryFlowOrderDetail(callback, orderInfo.getFlowOrderNo(), orderInfo.getFlowOrderDate());
	}

	@Override
	protected final void showDetail(XmlNode infoNode) {
		order = new FlowOrder();
		order.orderDate = XmlUtils.getText(infoNode, "ORD_DT");
		order.orderTime = XmlUtils.getText(infoNode, "ORD_TM");
		order.userId = XmlUtils.getText(infoNode, "PTF_USR_ID");
		order.amount = XmlUtils.getText(infoNode, "PTF_AMT");
		order.payAmount = XmlUtils.getText(infoNode, "PAY_AMT");
		order.dataFlow = XmlUtils.getText(infoNode, "DAT_FLOW");
		order.expireDate = XmlUtils.getText(infoNode, "PTF_EXP_DT");
		order.rpOrderNo = XmlUtils.getText(infoNode, "RP_ORD_NO");
		order.channelName = XmlUtils.getText(infoNode, "BUS_CNL_NM");
		order.status = XmlUtils.getText(infoNode, "PTF_STS");
		order.flowNo = XmlUtils.getText(infoNode, "PTF_NO");
		order.responseMessage = XmlUtils.getText(infoNode, "RSP_MSG_INF");
		order.orderNo = XmlUtils.getText(infoNode, "PTF_ORD_NO");
	}

	@Override
	protected final void refreshView() {
		// Earlier rows are cleared first, so refreshes do not stack duplicates.
		this.clearInfoRows();
		// In the scanner flow the title is the fetched pay amount. Otherwise it is the flow amount
		// from the list entry.
		if (fromScanner) {
			titleView.setText(order.payAmount);
		} else {
			titleView.setText(orderInfo.getFlowAmount());
		}
		this.addInfoRow(this.getActivity(), 2131101086, 2131101160);
		String date = this.formatDateTime(order.orderDate, order.orderTime);
		this.addInfoRowText(this.getActivity(), 2131101087, date);
		this.addInfoRowText(this.getActivity(), 2131101088, order.orderNo);
		this.addInfoRowText(this.getActivity(), 2131101165, order.userId);
		this.addInfoRowText(this.getActivity(), 2131101162, order.amount + getString(2131100811));
		this.addInfoRowText(this.getActivity(), 2131101161, order.dataFlow);
		this.addInfoRowText(this.getActivity(), 2131101164, order.flowNo);
		this.addInfoRowText(this.getActivity(), 2131101111, order.channelName);

		String type = order.status;
		// S, U/W and F/C map to three status texts. An empty or any other code shows an empty
		// status.
		String status = "";
		if (!TextUtils.isEmpty(type)) {
			if (type.equals("S")) {
				status = this.getActivity().getString(2131101167);
			} else if (type.equals("U") || type.equals("W")) {
				status = this.getActivity().getString(2131101168);
			} else if (type.equals("F") || type.equals("C")) {
				status = this.getActivity().getString(2131101169);
			}
		}

		// A "W" order always shows the response message. It shows the payment area only in the
		// scanner flow while orderStatus is also "W". Every other order hides the area and shows
		// the message only when it is non-empty.
		if ("W".equals(order.status)) {
			this.addInfoRowText(this.getActivity(), 2131101092, status);
			this.addInfoRowText(this.getActivity(), 2131101166, order.responseMessage);
			if (fromScanner && orderStatus.equals("W")) {
				extraLayout.setVisibility(View.VISIBLE);
			} else {
				extraLayout.setVisibility(View.GONE);
			}
		} else {
			this.addInfoRowText(this.getActivity(), 2131101092, status);
			if (!TextUtils.isEmpty(order.responseMessage)) {
				this.addInfoRowText(this.getActivity(), 2131101166, order.responseMessage);
			}
			extraLayout.setVisibility(View.GONE);
		}
	}

	@Override
	protected final void onPayComplete() {
		// The detail query is issued again after payment, and the returned action code is not
		// kept.
		this.getActionCode();
	}
}
