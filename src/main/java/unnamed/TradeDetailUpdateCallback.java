/*
 * Result handler for a record detail query. It dismisses the list's shared progress dialog; on
 * success it splits the response, saves the first part and the current account date into the
 * record and its stored row, and opens the detail screen with the second part. Failures show a
 * toast for any non-empty message.
 */
package unnamed;

import android.text.TextUtils;
import android.widget.Toast;

import com.cmcc.wallet.mocam.activity.pelvotix.TradingRecordDetailActivity;

final class TradeDetailUpdateCallback extends TaskHandler{

	final TradeRecord record;

	final  TradeDetailList outer;
	
	TradeDetailUpdateCallback(TradeDetailList outer, TradeRecord record) {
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
		// The text before the colon becomes the result info and the text after it goes to the
		// detail screen. A missing part is taken as empty.
		if (!TextUtils.isEmpty(msg)) {
			String ordid = this.record.getOrderId();
			// Example: "A:B:C" stores "A" and passes "B", and the third part is ignored; an empty
			// response opens nothing.
			String[] parts = msg.split(":");
			String betMsg = parts.length > 0 ? parts[0] : "";
			String signMsg = parts.length > 1 ? parts[1] : "";
			this.record.setResultInfo(betMsg);
			this.record.setAccountDate(MocamSettings.getInstance(outer.context).getAccountDate());
			OrderDao2.update(outer.context, ordid, record);
			TradingRecordDetailActivity.start(outer.context,
					record, outer.startDate, outer.endDate,
					outer.currentPage, signMsg, false, null);
		}
	}

	@Override
	public void onFailure(int cmd, int param, Object obj) {
		if (outer.progressDialog != null) {
			outer.progressDialog.dismiss();
			outer.progressDialog = null;
		}
		
		if (obj != null && !TextUtils.isEmpty(obj.toString())) {
			ToastUtils.showToastWithDuration(outer.context, obj.toString(), Toast.LENGTH_LONG);
		}
	}
}
