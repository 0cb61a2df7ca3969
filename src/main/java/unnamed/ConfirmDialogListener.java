/*
 * Confirming the dialog that AutoSetResultHandler stored on its activity dismisses it. It then
 * asks the global ApplicationConfig.electronicCallback to open the certification screen, passing
 * the activity's static instance rather than the handler's activity field.
 */
package unnamed;

import com.talretix.coupon.config.ApplicationConfig;
import com.talretix.coupon.main_activity.ElectronicTransferAutoSetActivity;

/**
 *	对话框，点击后进入实名认证页面
 */
final class ConfirmDialogListener implements ConfirmCallback {
	final AutoSetResultHandler owner;

	ConfirmDialogListener(AutoSetResultHandler autosetresulthandler) {
		this.owner = autosetresulthandler;
	}

	/**
	 * 点击确定，进入实名认证界面.
	 * 
	 */
	@Override
	public final void onConfirm() {
		ElectronicTransferAutoSetActivity.getHelper(owner.activity).dismiss();
		ApplicationConfig.electronicCallback.callCertifyNameActivity(ElectronicTransferAutoSetActivity.instance);
	}
}
