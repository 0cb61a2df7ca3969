/*
 * Handles the message posted to load records. When the activity's selected filter differs from its
 * pending filter, it queries records for the credit's card number and current page number.
 * Otherwise it dismisses the loading dialog if one exists.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.pelvotix.credit_card.activity.RepayRecordActivity;

public final class RepayRecordHandler extends Handler {

	final RepayRecordActivity activity;

	/**
	 * The no-argument Handler constructor binds to the looper of the thread that creates it, so
	 * this object must be built on a thread that has a looper.
	 */
	public RepayRecordHandler(final RepayRecordActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void handleMessage(final Message message) {
		if (RepayRecordActivity.getSelectedFilter(activity) != RepayRecordActivity
				.getPendingFilter(activity)) {
			// The filter is sent as one more than the selected index, as a string, so index 0 is
			// sent as "1".
			RepayRecordActivity.queryRecordsFor(activity,
					RepayRecordActivity.getCredit(activity)
							.getCardNo(), RepayRecordActivity
							.getPageNumber(activity),
					(new StringBuilder(String.valueOf(1 + RepayRecordActivity
							.getSelectedFilter(activity))))
							.toString());
		} else if (RepayRecordActivity.getLoadingDialog(activity) != null) {
			RepayRecordActivity.getLoadingDialog(activity).dismiss();
		}
		super.handleMessage(message);
		return;
	}
}
