/*
 * Shows one lottery order. getActionCode turns the displayed status text into a numeric status
 * code and queries the lottery detail. showDetail copies the reply's XML fields into a fresh
 * LotteryOrder, and refreshView lists a subset of them. Because refreshView reads lotteryOrder, it
 * needs showDetail to have run first. Title, date and amount still come from orderInfo rather than
 * from the reply.
 */
package unnamed;

public final class LotteryOrderFragment extends BaseOrderFragment {
	/**
	 * Filled by showDetail; null until the first reply arrives.
	 */
	private LotteryOrder lotteryOrder;

	@Override
	protected final int getActionCode() {
		// The lottery type is sent unchanged as the order type.
		String orderType = orderInfo.getLotteryType();

		String status = orderInfo.getLotteryStatus();
		// The five status strings map in order to "0" through "4" by exact match against the
		// current resources; a null status or any other text leaves lotstat null, and that null is
		// passed to the query. For example, a status equal to lottery_order_string_3 sends "2".
		String lotstat = null;
		if (null != status) {
			if (status.equals(getString(R.string.lottery_order_string))) {
				lotstat = "0";
			} else if (status.equals(getString(R.string.lottery_order_string_2))) {
				lotstat = "1";
			} else if (status.equals(getString(R.string.lottery_order_string_3))) {
				lotstat = "2";
			} else if (status.equals(getString(R.string.lottery_order_string_4))) {
				lotstat = "3";
			} else if (status.equals(getString(R.string.lottery_order_string_5))) {
				lotstat = "4";
			}
		}

		return this.getWalletManager().lotteryDetailQuery(callback, orderInfo.getLotteryOrderNo(), orderType, lotstat);
	}

	@Override
	protected final void showDetail(XmlNode infoNode) {
		// A new object is built for each reply, so values from an earlier reply never carry over.
		lotteryOrder = new LotteryOrder();
		// Tag names must match the reply exactly as spelled here, including CREATTIME,
		// PIRZENUMBER, TOTALISSNUM and HASBUYISSNUM.
		lotteryOrder.lotteryName = XmlUtils.getText(infoNode, "LOTTERYNAME");
		lotteryOrder.issueNum = XmlUtils.getText(infoNode, "ISSUENUM");
		lotteryOrder.orderType = XmlUtils.getText(infoNode, "ORDERTYPE");
		lotteryOrder.createTime = XmlUtils.getText(infoNode, "CREATTIME");
		lotteryOrder.cpStatus = XmlUtils.getText(infoNode, "CPSTATUS");
		lotteryOrder.orderId = XmlUtils.getText(infoNode, "ORDERID");
		lotteryOrder.number = XmlUtils.getText(infoNode, "NUMBER");
		lotteryOrder.prizeNumber = XmlUtils.getText(infoNode, "PIRZENUMBER");
		lotteryOrder.prizeInfo = XmlUtils.getText(infoNode, "PRIZEINFO");
		lotteryOrder.count = XmlUtils.getText(infoNode, "COUNT");
		lotteryOrder.timesBy = XmlUtils.getText(infoNode, "TIMESBY");
		lotteryOrder.totalMoney = XmlUtils.getText(infoNode, "TOTALMONEY");
		lotteryOrder.passType = XmlUtils.getText(infoNode, "PASSTYPE");
		lotteryOrder.buyMoney = XmlUtils.getText(infoNode, "BUYMONEY");
		lotteryOrder.totalIssueNum = XmlUtils.getText(infoNode, "TOTALISSNUM");
		lotteryOrder.hasBuyIssueNum = XmlUtils.getText(infoNode, "HASBUYISSNUM");
		lotteryOrder.winStop = XmlUtils.getText(infoNode, "WINSTOP");
		lotteryOrder.stopType = XmlUtils.getText(infoNode, "STOPTYPE");
		lotteryOrder.stopTime = XmlUtils.getText(infoNode, "STOPTIME");
		lotteryOrder.orderStatus = XmlUtils.getText(infoNode, "ORDERSTATUS");
		lotteryOrder.totalStocks = XmlUtils.getText(infoNode, "TOTALSTOCKS");
		lotteryOrder.eachStockMoney = XmlUtils.getText(infoNode, "EACHSTOCKMONEY");
		lotteryOrder.saveStocks = XmlUtils.getText(infoNode, "SAVESTOCKS");
		lotteryOrder.saveStockMoney = XmlUtils.getText(infoNode, "SAVESTOCKMONEY");
		lotteryOrder.saveStockPer = XmlUtils.getText(infoNode, "SAVESTOCKPER");
		lotteryOrder.commission = XmlUtils.getText(infoNode, "COMMISSION");
		// The REC fields come from the REC child node; its ISSUENUM, PIRZENUMBER and ORDERSTATUS
		// are separate from the same-named tags on the outer node.
		XmlNode recNode = infoNode.getChildByName("REC");
		lotteryOrder.recIssueNum = XmlUtils.getText(recNode, "ISSUENUM");
		lotteryOrder.recIssueInfoNum = XmlUtils.getText(recNode, "ISSUEINFO_NUM");
		lotteryOrder.recPrizeNumber = XmlUtils.getText(recNode, "PIRZENUMBER");
		lotteryOrder.recOrderStatus = XmlUtils.getText(recNode, "ORDERSTATUS");
		lotteryOrder.recMoney = XmlUtils.getText(recNode, "MONEY");
		lotteryOrder.recPrizeStatus = XmlUtils.getText(recNode, "PRIZESTATUS");
		lotteryOrder.recPrizeMoney = XmlUtils.getText(recNode, "PRIZEMONEY");
	}

	@Override
	protected final void refreshView() {
		// The title shows orderInfo's lottery amount, not a value from the reply.
		titleView.setText(orderInfo.getLotteryAmount());
		addInfoRow(getActivity(), R.string.account_detail_string, R.string.lottery_order_string_6);
		addInfoRowText(getActivity(), R.string.lottery_order_order_id, lotteryOrder.orderId);
		addInfoRowText(getActivity(), R.string.lottery_order_issue_num, lotteryOrder.issueNum);
		addInfoRowText(getActivity(), R.string.lottery_order_lottery_name, lotteryOrder.lotteryName);

		// Date and time come from orderInfo; the reply's CREATTIME is stored but not shown.
		String orderDateTime = formatDateTime(orderInfo.getTradeDate(), orderInfo.getTradeTime());
		addInfoRowText(getActivity(), R.string.lottery_order_order_date_time, orderDateTime);
		addInfoRowText(getActivity(), R.string.lottery_order_get_lottery_amount, orderInfo.getLotteryAmount());
		addInfoRow(getActivity(), R.string.account_detail_string_3, R.string.account_detail_string_4);
		addInfoRowText(getActivity(), R.string.lottery_order_number, lotteryOrder.number);
		addInfoRowText(getActivity(), R.string.lottery_order_prize_info, lotteryOrder.prizeInfo);
	}

	@Override
	protected final void onPayComplete() {
		// no implementation
	}
}
