/*
 * Confirm action for the certification prompt built by ElectronicPresentClickListener. It
 * dismisses the dialog stored on the detail activity, then asks
 * ApplicationConfig.electronicCallback to open certification for
 * MyElectronicDetailActivity.instance.
 */
package unnamed;

import com.talretix.coupon.config.ApplicationConfig;
import com.talretix.coupon.main_activity.MyElectronicDetailActivity;

/**
 * 实名认证
 */
final class ElectronicCertifyDialogListener implements ConfirmCallback {

	final ElectronicPresentClickListener parent;

	ElectronicCertifyDialogListener(ElectronicPresentClickListener electronicpresentclicklistener) {
		parent = electronicpresentclicklistener;
	}

	/**
	 * 点击确定启动实名认证
	 */
	@Override
	public void onConfirm() {
		MyElectronicDetailActivity.getCurrentInfo(parent.activity).dismiss();
		ApplicationConfig.electronicCallback.callCertifyNameActivity(MyElectronicDetailActivity.instance);
	}
}
