/*
 * Handles the result of a transaction detail request for the bill list. On code 15742465 it looks
 * up the order with the activity's date helper, dismisses loading and refreshes the cursor. Other
 * success codes do nothing. Failures dismiss loading before the parent handler reports them.
 */
package unnamed;

import android.content.Context;

import com.cmcc.wallet.mocam.activity.BillListActivity;

public final class BillDetailHandler extends ShowToastTaskHandler {
  public BillDetailHandler(BillListActivity activity, Context context) {
    super(context);
    this.activity = activity;
  }
  
  
	final BillListActivity activity;
  @Override
  public final void onSuccess(int what, int arg, Object data) {
    if (what == 15742465) {
        Logger2.debug("BillListActivity", "MSGCODE_TRANS_DETAIL_SUCCED");
        OrderDao.findOrder(context, activity.dateHelper);
        BillListActivity.dismissLoading(activity);
        BillListActivity.refreshCursor(activity);
    }
  }
  
  @Override
  public final void onFailure(final int what, final int arg, final Object data) {
    BillListActivity.dismissLoading(activity);
    super.onFailure(what, arg, data);
  }
}
