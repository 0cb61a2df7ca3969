/*
 * Runnable that, when run, builds a BillListController from the activity's pull list view and
 * bottom layout and installs it as the activity's list adapter.
 */
package unnamed;

import com.cmcc.wallet.mocam.activity.BillListActivity;

public final class BillListLoadTask implements Runnable {
  public BillListLoadTask(BillListActivity activity) {
    this.activity = activity;
  }
  
  
	private final BillListActivity activity;
	@Override
	public final void run() {
		BillListActivity.setListAdapter(activity, new BillListController(activity, BillListActivity.getPullListView(activity), BillListActivity.getBottomLayout(activity)));
	}
}
