/*
 * Turns the server's reply for a scanned code into a trade record and opens its detail screen. On
 * failure it shows an error dialog whose button restarts scanning.
 */
package unnamed;

import android.content.Context;

import com.cmcc.wallet.mocam.activity.ScannerActivity;
import com.cmcc.wallet.mocam.activity.pelvotix.TradingRecordDetailActivity;

/** 处理扫码返回 */
public final class ScanResultHandler extends TaskHandler {

	final ScannerActivity	activity;
	final String			scanText;
	
	/**
	 * scanText is the session id read from the scan, which the detail screen passes on as the
	 * order's session.
	 */
	public ScanResultHandler(final ScannerActivity activity, final String scanText) {
		this.activity = activity;
		this.scanText = scanText;
	}
	
	@Override
	public final void onSuccess(int messageId, int resultId, Object argument) {
		// The reply is parsed as XML, and the order date, number, type and status are read from
		// its BODY child.
		final XmlNode node = XmlParser.parse(String.valueOf(argument));
		final XmlNode bodyNode = node.getChildByName("BODY");

		final String transactionDate = XmlUtils.getText(bodyNode, "ORDDT");
		final String transactionNo = XmlUtils.getText(bodyNode, "ORDNO");
		final String orderType = XmlUtils.getText(bodyNode, "SWEEPORDTYP");
		final String orderStatus = XmlUtils.getText(bodyNode,"ORDSTS");
		// Without an order number, no detail screen is opened.
		if (transactionNo != null) {
			TradeRecord record = new TradeRecord();
			// Type codes map to trade types as follows. "1" gives 0 and "3" gives 1, both as
			// payment orders. "2" gives 2 as a recharge, and "5" gives 8 as an encash. "4" gives
			// 11 with no order number or date, and any other code sets none of these fields.
			if(orderType.equals("2")) {
				record.setTradeType(2);
                record.setRechargeOrderNo(transactionNo);
                record.setRechargeDate(transactionDate);
			} else if(orderType.equals("3")) {
                record.setTradeType(1);
                record.setPaymentOrderNo(transactionNo);
                record.setPaymentDate(transactionDate);
			} else if(orderType.equals("4")) {
                record.setTradeType(11);
            } else if (orderType.equals("5")) {
                record.setTradeType(8);
                record.setEncashOrderNo(transactionNo);
                record.setEncashDate(transactionDate);
            } else if (orderType.equals("1")) {
            	record.setTradeType(0);
                record.setPaymentOrderNo(transactionNo);
                record.setPaymentDate(transactionDate);  
            }
			// 成功返回 指定交易订单号                                 				
			TradingRecordDetailActivity.start(ScannerActivity.getContext(activity), record,null,null, 1,scanText, true,orderStatus);
		}
	}

	@Override
	public final void onFailure(int messageId, int resultId, Object argument) {
				
		// The text of the failure argument becomes the dialog message.
		final String message = argument.toString();
		final Context context = ScannerActivity.getContext(activity);
		final String title = activity.getString(R.string.common_util2_message2_2);
		final String okButtonLabel = activity.getString(R.string.bill_list_new);
		final ScanErrorDialogListener listener = new ScanErrorDialogListener(this);
		
		final AppDialog dlg = DialogFactory.newNoTitleDialog(context);

		dlg.setIcon(android.R.drawable.ic_dialog_alert);
		dlg.setTitleText(title);
		dlg.setMessageText(message);
		dlg.setPositiveButton(okButtonLabel, listener);
		// Outside touches do not close the dialog. Its only button is the positive one, which
		// restarts the scanner.
		dlg.setCanceledOnTouchOutside(false);
		dlg.show();
	}
}
