/*
 * Sends the chosen sift filters back to the calling screen as the activity result and closes the
 * sift screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.talretix.coupon.main_activity.ElectronicClassifySiftActivity;
import com.talretix.coupon.main_activity.ElectronicPurchaseMainActivity;

/**
 * 分类筛选确定按钮监听器
 *
 */
public final class SiftConfirmClickListener implements View.OnClickListener {

	final ElectronicClassifySiftActivity activity;
	
	public SiftConfirmClickListener (ElectronicClassifySiftActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(final View v) {
		final Intent intent = new Intent(ElectronicClassifySiftActivity.instance, ElectronicPurchaseMainActivity.class);
		// The extras already hold the label and value entries written by the discount and validity
		// listeners.
		intent.putExtras(ElectronicClassifySiftActivity.getSiftExtras(activity));
		// The caller receives result code 2 together with the filter extras.
		activity.setResult(2, intent);
		ElectronicClassifySiftActivity.instance.finish();
	}
}
