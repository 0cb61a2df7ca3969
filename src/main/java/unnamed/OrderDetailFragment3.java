/*
 * Shows one data-flow order. getActionCode queries its detail by flow order number and date,
 * showDetail parses the reply into a fresh FlowOrder, and refreshView rebuilds the rows from that
 * object. Every displayed value except the non-scanner title comes from the reply, so refreshView
 * needs showDetail to have run. After payment the query is sent again.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

public final class OrderDetailFragment3 extends BaseOrderFragment {
	private FlowOrder order;

	@Override
	protected final int getActionCode() {
		return this.getWalletManager().queryFlowOrderDetail(callback, orderInfo.getFlowOrderNo(), orderInfo.getFlowOrderDate());
	}

	@Override
	protected final void showDetail(XmlNode infoNode) {
		// A new object is built for each reply, and tag names must match the reply exactly.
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
		this.clearInfoRows();
		// From the scanner, the title uses the reply's pay amount; otherwise it uses orderInfo's
		// flow amount.
		if (fromScanner) {
			titleView.setText(order.payAmount);
		} else {
			titleView.setText(orderInfo.getFlowAmount());
		}
		this.addInfoRow(this.getActivity(), R.string.account_detail_string, R.string.order_detail3_string);
		String date = this.formatDateTime(order.orderDate, order.orderTime);
		this.addInfoRowText(this.getActivity(), R.string.account_detail_date, date);
		this.addInfoRowText(this.getActivity(), R.string.account_detail_get_order_no, order.orderNo);
		this.addInfoRowText(this.getActivity(), R.string.order_detail3_user_id, order.userId);
		// The bill_detail_string_2 resource is appended to the amount as a suffix; a null amount
		// prints as "null" followed by that suffix.
		this.addInfoRowText(this.getActivity(), R.string.order_detail3_amount, order.amount + getString(R.string.bill_detail_string_2));
		this.addInfoRowText(this.getActivity(), R.string.order_detail3_data_flow, order.dataFlow);
		this.addInfoRowText(this.getActivity(), R.string.order_detail3_flow_no, order.flowNo);
		this.addInfoRowText(this.getActivity(), R.string.account_detail_get_channel_name, order.channelName);

		// Status codes map to text: S gives order_detail3_status, U or W give
		// order_detail3_status_2, and F or C give order_detail3_status_3. An empty, null or other
		// code leaves an empty string, which is still shown as a row.
		String type = order.status;
		String status = "";
		if (!TextUtils.isEmpty(type)) {
			if (type.equals("S")) {
				status = this.getActivity().getString(R.string.order_detail3_status);
			} else if (type.equals("U") || type.equals("W")) {
				status = this.getActivity().getString(R.string.order_detail3_status_2);
			} else if (type.equals("F") || type.equals("C")) {
				status = this.getActivity().getString(R.string.order_detail3_status_3);
			}
		}

		// Status W always shows the response message row, even when it is empty, and shows
		// extraLayout only if the screen also came from the scanner with orderStatus W. Every
		// other status hides extraLayout and shows the message only when it is non-empty.
		if ("W".equals(order.status)) {
			this.addInfoRowText(this.getActivity(), R.string.account_detail_get_status_text, status);
			this.addInfoRowText(this.getActivity(), R.string.order_detail3_response_message, order.responseMessage);
			if (fromScanner && orderStatus.equals("W")) {
				extraLayout.setVisibility(View.VISIBLE);
			} else {
				extraLayout.setVisibility(View.GONE);
			}
		} else {
			this.addInfoRowText(this.getActivity(), R.string.account_detail_get_status_text, status);
			if (!TextUtils.isEmpty(order.responseMessage)) {
				this.addInfoRowText(this.getActivity(), R.string.order_detail3_response_message, order.responseMessage);
			}
			extraLayout.setVisibility(View.GONE);
		}
	}

	@Override
	protected final void onPayComplete() {
		// Sends the detail query again; the returned action code is not kept.
		this.getActionCode();
	}
}
