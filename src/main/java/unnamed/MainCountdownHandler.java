/*
 * Drives paging on the main coupon list. When the activity's page index equals its page count, it
 * dismisses the progress dialog if one exists. Otherwise it requests the next page as a string, so
 * index 2 requests "3".
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.talretix.coupon.main_activity.MyElectronicMainActivity;

public final class MainCountdownHandler extends Handler {

	final MyElectronicMainActivity activity;

	public MainCountdownHandler(MyElectronicMainActivity myelectronicmainactivity) {
		activity = myelectronicmainactivity;
	}

	public void handleMessage(Message message) {
		if (MyElectronicMainActivity.getPageIndex(activity) == MyElectronicMainActivity.getPageCount(activity)) {
			if (MyElectronicMainActivity.getProgressDialog(activity) != null)
				MyElectronicMainActivity.getProgressDialog(activity).dismiss();
		} else {
			MyElectronicMainActivity.requestPage(activity,
					(new StringBuilder()).append(
							MyElectronicMainActivity.getPageIndex(activity) + 1)
							.toString());
		}
		super.handleMessage(message);
	}
}
