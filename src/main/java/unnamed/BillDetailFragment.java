package unnamed;

/**
 * Withdrawal detail screen, fetched by withdrawDetailQuery. Mobile number, amount, channel and the
 * bank codes are parsed but not shown.
 */
public final class BillDetailFragment extends BaseDetailFragment {
	private BillData detail;

	public BillDetailFragment() {
		super();
	}

	@Override
	protected final int requestDetail() {
		return getWalletManager().withdrawDetailQuery(super.callback, super.orderInfo.getQueryParam());
	}

	@Override
	protected final void parseDetail(XmlNode xmlnode) {
		// Replaces any earlier result with fresh values for each tag.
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
		// detail is read without a null check, so parseDetail must have run first.
		titleView.setText(orderInfo.getTitle());
		// The type row uses a fixed string resource, not parsed data.
		addInfoRow(getActivity(), 2131101086, 2131100890);
		String s = formatDateTime(detail.orderDate, detail.orderTime);
		addInfoRowText(getActivity(), 2131101170, s);
		addInfoRowText(getActivity(), 2131101088, detail.orderNo);
		addInfoRowText(getActivity(), 2131101171, detail.bankFullName);
		addInfoRowText(getActivity(), 2131101172, detail.cardLast);
		addInfoRowText(getActivity(), 2131101173, detail.accountName);
		// The fee text is followed directly by a resource string, with no separator.
		addInfoRowText(getActivity(), 2131101174, (new StringBuilder()).append(detail.fee).append(getString(2131100811)).toString());
		addInfoRowText(getActivity(), 2131101092, detail.statusName);
	}

	/**
	 * Withdrawal details have no extra action.
	 */
	@Override
	protected final void onExtraAction() {
	}
}
