/*
 * When the user confirms the cancel-order prompt, it closes the activity's dialog and sends the
 * cancel-order request.
 */
package unnamed;

import com.talretix.coupon.main_activity.ElectronicPurchaseConfirmActivity;

/**
 * 取消订单回调接口
 *
 */
public final class DialogConfirmCallback implements ConfirmCallback {

	final ElectronicPurchaseConfirmActivity activity;
	
	public DialogConfirmCallback (ElectronicPurchaseConfirmActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * 提示框点击确定按钮，撤单。
	 */
	@Override
	public final void onConfirm() {
		// The dialog is closed first, so the prompt is gone before the request goes out.
		ElectronicPurchaseConfirmActivity.getDialog(activity).dismiss();
		// 发撤单请求
		ElectronicPurchaseConfirmActivity.sendCancelOrder(activity);
	}
}
