/*
 * Result handler for an order pick-up. On success or failure it first dismisses and clears the
 * list's shared progress dialog. On success it opens the record detail screen with the raw
 * response, the list's date range and its page; on failure it shows a toast for any non-empty
 * message.
 */
package unnamed;

import android.text.TextUtils;
import android.widget.Toast;

import com.cmcc.wallet.mocam.activity.pelvotix.TradingRecordDetailActivity;

final class TradeDetailOpenCallback extends TaskHandler {
	
	final TradeDetailList outer;
	final TradeRecord record;

	TradeDetailOpenCallback(TradeDetailList outer, TradeRecord record) {
		
		this.outer = outer;
		this.record = record;
	}

	@Override
	public void onSuccess(int cmd, int param, Object data) {
		
		if (outer.progressDialog != null) {
			outer.progressDialog.dismiss();
			outer.progressDialog = null;
		}

		String msg = data.toString();
		TradingRecordDetailActivity.start(
				outer.context, record, outer.startDate, outer.endDate,
				outer.currentPage, msg, false, null);

	}

	@Override
	public void onFailure(int cmd, int param, Object obj) {
		if (outer.progressDialog != null) {
			outer.progressDialog.dismiss();
			outer.progressDialog = null;
		}
		
		if (obj != null) {
			String msg = obj.toString();
			if (!TextUtils.isEmpty(msg)) {
				ToastUtils.showToastWithDuration(outer.context, obj.toString(), Toast.LENGTH_LONG);
			}
		}
	}
}
