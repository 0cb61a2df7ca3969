/*
 * Drives paging on the merchant list in the same way. When the current page equals the last page
 * index, it dismisses any progress dialog. Otherwise it requests the next page as a string with
 * false as the third argument, so page 4 requests "5".
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.talretix.coupon.main_activity.MyElectronicMerchantMainActivity;

public final class MerchantCountdownHandler extends Handler {

	final MyElectronicMerchantMainActivity activity;

	public MerchantCountdownHandler(
			MyElectronicMerchantMainActivity myelectronicmerchantmainactivity) {
		activity = myelectronicmerchantmainactivity;
	}

	public void handleMessage(Message message) {
		if (MyElectronicMerchantMainActivity.getCurrentPage(activity) == MyElectronicMerchantMainActivity
				.getLastPageIndex(activity)) {
			if (MyElectronicMerchantMainActivity.getProgressDialog(activity) != null)
				MyElectronicMerchantMainActivity.getProgressDialog(activity)
						.dismiss();
		} else {
			MyElectronicMerchantMainActivity.requestMerchantPage(activity,
					(new StringBuilder())
							.append(MyElectronicMerchantMainActivity
									.getCurrentPage(activity) + 1).toString(),
					false);
		}
		super.handleMessage(message);
	}
}
