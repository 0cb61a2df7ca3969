/*
 * Starts a bill list query through the Mocam service using the activity's request callback, type,
 * date and day, and stores the returned request id on the activity.
 */
package unnamed;

import com.cmcc.wallet.mocam.R;
import com.cmcc.wallet.mocam.activity.BillListActivity;

public final class BillListQueryCallback implements ActionCallback3 {
  public BillListQueryCallback(BillListActivity activity) {
    this.activity = activity;
  }
  
  
	private final BillListActivity activity;
  @Override
  public final void execute() {
  	BillListActivity.setRequestId(activity, activity.getMocamService().queryBillList(BillListActivity.getRequestCallback(activity), BillListActivity.getRequestType(activity), BillListActivity.getRequestDate(activity), BillListActivity.getRequestDay(activity), null));
  	// 0xffffffff is -1 as an int; when the service returns that id, no progress message is shown.
  	if (BillListActivity.getRequestId(activity) != 0xffffffff) {
  		BillListActivity.showProgress(activity, activity.getString(R.string.running_request_bill));
  	}
  }
}
