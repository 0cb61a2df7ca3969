/*
 * Pages the repayment record list. onScroll stores the index of the last visible row in the
 * activity. When scrolling comes to rest, it checks that the stored row is at or next to the
 * adapter's end, that getPopupHeight exceeds getSelectedFilter, and that getSelectedFilter differs
 * from getPendingFilter. If all three hold, it shows the loading dialog and starts a
 * LoadRecordsThread, unless one is still running. With no network type detected, it runs the
 * activity's network check instead.
 */
package unnamed;

import android.widget.AbsListView;

import com.pelvotix.credit_card.activity.RepayRecordActivity;
import com.pelvotix.credit_card.config.ApplicationConfig;
import com.pelvotix.credit_card.util.Pair;

public final class RecordScrollListener implements
		android.widget.AbsListView.OnScrollListener {

	/**
	 * 还款记录滚动监听器
	 */
	final RepayRecordActivity activity;

	public RecordScrollListener(final RepayRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onScroll(final AbsListView listView,
			final int firstVisibleItem, final int visibleItemCount, final int totalItemCount) {
		// Index of the last visible row: with row 10 first and 10 rows visible, 10 + 10 - 1 stores
		// 19.
		RepayRecordActivity.setPopupWidth(activity, firstVisibleItem
				+ visibleItemCount - 1);
	}

	@Override
	public final void onScrollStateChanged(final AbsListView listView,
			final int i) {
		System.out.println((new StringBuilder("page=======")).append(
				RepayRecordActivity.getPopupHeight(activity)).append(
				"canChangeElectronicCurrent_Page========").append(
				RepayRecordActivity.getSelectedFilter(activity)).toString());
		// A result of -1 from getAPNType skips loading and runs the network check instead.
		if (Pair.getAPNType(RepayRecordActivity.activeInstance,
				ApplicationConfig.cmwapFlag) != -1) {
			// The end test accepts a stored index equal to the count or one less, so with 20 rows
			// and rows 10 to 19 visible, 19 + 1 == 20 passes. State 0 is SCROLL_STATE_IDLE, so
			// loading starts only after scrolling stops.
			if (RepayRecordActivity.getPopupHeight(activity) > RepayRecordActivity.getSelectedFilter(activity)
					&& (RepayRecordActivity.getPopupWidth(activity) == RepayRecordActivity
							.getRecordAdapter(activity).getCount() || RepayRecordActivity
							.getPopupWidth(activity) + 1 == RepayRecordActivity.getRecordAdapter(activity)
							.getCount())
					&& i == 0
					&& RepayRecordActivity.getSelectedFilter(activity) != RepayRecordActivity
							.getPendingFilter(activity)) {
				RepayRecordActivity.showLoadingDialog(activity);
				// A thread that is still alive is not replaced, so repeated idle events start only
				// one load, although the loading dialog is shown again each time.
				if (RepayRecordActivity.getLoadingThread(activity) == null
						|| !RepayRecordActivity.getLoadingThread(activity).isAlive()) {
					RepayRecordActivity.setLoadingThread(activity, new LoadRecordsThread(
							this));
					RepayRecordActivity.getLoadingThread(activity).start();
				}
			}

		} else {
			activity.baseCheckNetWork(RepayRecordActivity.activeInstance);
		}
	}
}
