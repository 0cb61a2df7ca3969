/*
 * Starts payment for the current order when the purchase button is pressed, and blocks further
 * presses until the payment result arrives.
 */
package unnamed;

import android.view.View;

import com.talretix.coupon.config.ApplicationConfig;
import com.talretix.coupon.main_activity.ElectronicPurchaseConfirmActivity;

/**
 * 确认购买按钮监听器
 *
 */
public final class PurchaseSubmitClickListener implements View.OnClickListener {

	final ElectronicPurchaseConfirmActivity activity;
	
	public PurchaseSubmitClickListener (ElectronicPurchaseConfirmActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		// 防止重复提交
		if (!ApplicationConfig.issubmited) {
			ApplicationConfig.issubmited = true;
			activity.startPayment(ElectronicPurchaseConfirmActivity.getOrderNo(activity));
		}
	}
}
