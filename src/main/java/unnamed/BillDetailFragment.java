/*
 * Fetches one withdrawal record through the wallet service, copies the tags of the XML reply into
 * a BillData and shows some of them as label and value rows under the order title. showDetail
 * reads the BillData that parseDetail builds, so parseDetail must have run before it.
 */
package unnamed;

public final class BillDetailFragment extends BaseDetailFragment {
	private BillData detail;

	public BillDetailFragment() {
		super();
	}

	@Override
	protected final int requestDetail() {
		// The int from the wallet query is returned unchanged, and the reply is delivered to
		// super.callback.
		return getWalletManager().withdrawDetailQuery(super.callback, super.orderInfo.getQueryParam());
	}

	@Override
	protected final void parseDetail(XmlNode xmlnode) {
		// Each call builds a fresh BillData, so a second reply never keeps values from the first.
		detail = new BillData();
		BillData billdata = detail;
		billdata.mobileNo = XmlUtils.getText(xmlnode, "MBLNO");
		billdata.orderNo = XmlUtils.getText(xmlnode, "ORDNO");
		billdata.orderDate = XmlUtils.getText(xmlnode, "ORDDT");
		billdata.orderTime = XmlUtils.getText(xmlnode, "ORDTM");
		billdata.amount = XmlUtils.getText(xmlnode, "TXNAMT");
		billdata.fee = XmlUtils.getText(xmlnode, "FEEAMT");
		billdata.statusCode = XmlUtils.getText(xmlnode, "ORDSTS");
		billdata.statusName = XmlUtils.getText(xmlnode, "ORDSTSNM");
		billdata.channel = XmlUtils.getText(xmlnode, "BUSCNL");
		billdata.bankNo = XmlUtils.getText(xmlnode, "LBNKNO");
		billdata.bankName = XmlUtils.getText(xmlnode, "LBNKNM");
		billdata.cardLast = XmlUtils.getText(xmlnode, "CRDNOLAST");
		billdata.accountName = XmlUtils.getText(xmlnode, "ACTCNM");
		billdata.bankCode = XmlUtils.getText(xmlnode, "BNKNO");
		billdata.bankFullName = XmlUtils.getText(xmlnode, "BNKNM");
	}

	@Override
	protected final void showDetail() {
		titleView.setText(orderInfo.getTitle());
		addInfoRow(getActivity(), R.string.account_detail_string, R.string.bill_detail_string);
		// Date and time arrive as separate tags and are joined by formatDateTime into one row.
		String s = formatDateTime(detail.orderDate, detail.orderTime);
		addInfoRowText(getActivity(), R.string.bill_detail_s, s);
		addInfoRowText(getActivity(), R.string.account_detail_get_order_no, detail.orderNo);
		addInfoRowText(getActivity(), R.string.bill_detail_bank_full_name, detail.bankFullName);
		addInfoRowText(getActivity(), R.string.bill_detail_card_last, detail.cardLast);
		addInfoRowText(getActivity(), R.string.bill_detail_account_name, detail.accountName);
		// The fee row appends a fixed resource suffix to the raw fee text, so a fee of "2.00"
		// shows as "2.00" directly followed by that suffix, with no number formatting.
		addInfoRowText(getActivity(), R.string.bill_detail_new, (new StringBuilder()).append(detail.fee).append(getString(R.string.bill_detail_string_2)).toString());
		addInfoRowText(getActivity(), R.string.account_detail_get_status_text, detail.statusName);
	}

	@Override
	protected final void onExtraAction() {
	}
}
