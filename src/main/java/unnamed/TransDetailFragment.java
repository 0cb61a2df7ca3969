/*
 * Trade detail screen for a TradeRecord. When opened from the scanner, it queries the transaction
 * detail, and showDetail replaces orderInfo with the record parsed from the reply; otherwise
 * getActionCode returns -1 and starts no query. After a payment it redraws and asks for the
 * transaction list again. TransDetailHandler then refreshes orderInfo from that reply and from
 * local storage.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

public final class TransDetailFragment extends BaseOrderFragment {
	@Override
	protected final int getActionCode() {
		if(fromScanner) {
			MocamServiceConnection manager = this.getWalletManager();
			return manager.queryTransDetail(callback, sessionId, orderInfo.getOrderNo(), orderInfo.getPayType());
		}
		else
			return -1;
	}

	@Override
	protected final void showDetail(XmlNode rootEle) {
		// The whole record is replaced, so anything set earlier on orderInfo is lost.
		orderInfo = (TradeRecord) XmlUtils.parseFromNode(rootEle, TradeRecord.class);
	}

	@Override
	protected final void refreshView() {
		contentLayout.removeAllViews();		
		titleView.setText(orderInfo.getTitle());
		addInfoRowText(getActivity(), R.string.order_detail_wallet_account, MocamSettings.getInstance(getActivity()).getMobileNo());
		// An empty or null merchant shows a fixed string instead.
		if(TextUtils.isEmpty(orderInfo.getMerchant())) {
			addInfoRow(getActivity(), R.string.order_detail_trans, R.string.order_detail_trans_str);			
		}
		else {
			addInfoRowText(getActivity(), R.string.order_detail_trans, orderInfo.getMerchant());			
		}
		String time = formatDateTime(orderInfo.getDate(), orderInfo.getTime());
		addInfoRowText(getActivity(), R.string.order_detail_time, time);
		addInfoRowText(getActivity(), R.string.order_detail_order_num, orderInfo.getOrderNo());
		addInfoRowText(getActivity(), R.string.order_detail_amount, orderInfo.getAmount());
		addInfoRow(getActivity(), R.string.order_detail_payment, R.string.order_detail_payment_str);	
		addInfoRow(getActivity(), R.string.order_detail_result, R.string.order_detail_status_str_success);		
		addInfoRowText(getActivity(), R.string.order_detail_status, orderInfo.getRemark());
	
		// Scanner entries show extraLayout only for orderStatus W, and orderStatus must not be
		// null on that path. Other entries follow the record's hasExtra flag.
		if(fromScanner) { 
			if(orderStatus.equals("W")) {
				extraLayout.setVisibility(View.VISIBLE);
			}
			else {
				extraLayout.setVisibility(View.GONE);
			}
		}
		else {
			if(orderInfo.hasExtra()) {
				extraLayout.setVisibility(View.VISIBLE);
			}
			else {
				extraLayout.setVisibility(View.GONE);				
				Logger2.debug(TAG, "Gone");
			}
		}
	}

	@Override
	protected final void onPayComplete() {
		// Redraws at once with the current record, then requests the list with the stored date
		// range and page. TransDetailHandler redraws again on success.
		refreshView();
		MocamServiceConnection manager = this.getWalletManager();
		manager.requestTransList(new TransDetailHandler(this, getActivity()), startDate, endDate, pageNumber, "");
		Logger2.debug(TAG,"重新进行消费请求");
		Logger2.debug(TAG,"strd"+ startDate);
		Logger2.debug(TAG,"strd"+ endDate);
		Logger2.debug(TAG,"strd"+ pageNumber);
	}
}
