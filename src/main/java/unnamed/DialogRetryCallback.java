/*
 * When the user presses retry on the prompt, it closes the activity's dialog and starts payment
 * again.
 */
package unnamed;

import com.talretix.coupon.main_activity.ElectronicPurchaseConfirmActivity;

/**
 * 重试回调接口
 *
 */
public final class DialogRetryCallback implements CancelCallback2 {

	final ElectronicPurchaseConfirmActivity activity;
	
	public DialogRetryCallback (ElectronicPurchaseConfirmActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * 提示框点击重试按钮，重试支付。
	 */
	@Override
	public final void onCancel() {
		ElectronicPurchaseConfirmActivity.getDialog(activity).dismiss();
		// The order number is read from the activity, so the retry pays the same order.
		activity.startPayment(ElectronicPurchaseConfirmActivity.getOrderNo(activity));
	}
}
