/*
 * Confirm button of the certification prompt: it dismisses the stored dialog first, then asks
 * ApplicationConfig.electronicCallback to open the name-certification screen from the detail
 * activity's static instance.
 */
package unnamed;

import com.talretix.coupon.config.ApplicationConfig;
import com.talretix.coupon.main_activity.MyElectronicDetailActivity;

/**
 * 前往实名认证
 */
final class CertifyConfirmAction implements ConfirmCallback
{
	final CancelTransferErrorHandler owner;

	CertifyConfirmAction(CancelTransferErrorHandler owner)
	{
		this.owner = owner;
	}

	/**
	 * 关闭对话框并跳转
	 */
	@Override
	public final void onConfirm() {
		MyElectronicDetailActivity.getSelectedMerchant(this.owner.activity).dismiss();
		ApplicationConfig.electronicCallback.callCertifyNameActivity(MyElectronicDetailActivity.instance);
	}
}
