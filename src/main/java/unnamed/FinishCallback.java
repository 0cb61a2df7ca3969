/*
 * When payment completes, it closes the purchase-confirm screen and then asks the activity to
 * close its other screens.
 */
package unnamed;

import com.talretix.coupon.main_activity.ElectronicPurchaseConfirmActivity;

/**
 * 支付完成回调接口
 *
 */
public final class FinishCallback implements ResultCallback5 {

	final ElectronicPurchaseConfirmActivity activity;
	
	public FinishCallback (ElectronicPurchaseConfirmActivity activity) {
		this.activity = activity; 
	}
	
	@Override
	public final void onComplete() {
		// The static instance is the one finished, not the stored activity field.
		ElectronicPurchaseConfirmActivity.instance.finish();
		activity.finishOtherActivity();
	}
}
