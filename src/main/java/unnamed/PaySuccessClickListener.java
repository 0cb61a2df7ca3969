/*
 * On the payment-success screen, the back button closes that screen and then asks the activity to
 * close its other screens.
 */
package unnamed;

import android.view.View;

import com.talretix.coupon.main_activity.ElectronicPaySuccessActivity;

/**
 * 支付返回按钮事件监听器
 *
 */
public final class PaySuccessClickListener implements View.OnClickListener {

	final ElectronicPaySuccessActivity activity;
	
	public PaySuccessClickListener (ElectronicPaySuccessActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		ElectronicPaySuccessActivity.instance.finish();
		activity.finishOtherActivity();
	}
}
