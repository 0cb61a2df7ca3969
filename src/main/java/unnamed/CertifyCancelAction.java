/*
 * Cancel button of the certification prompt: it dismisses the dialog stored on the owner's detail
 * activity and does nothing else.
 */
package unnamed;

import com.talretix.coupon.main_activity.MyElectronicDetailActivity;

/**
 * 取消对话框
 */
final class CertifyCancelAction implements CancelCallback2
{
	final CancelTransferErrorHandler owner;

	CertifyCancelAction(CancelTransferErrorHandler owner)
	{
		this.owner = owner;
	}

	/**
	 * 取消对话框
	 */
	@Override
	public final void onCancel() {
		MyElectronicDetailActivity.getSelectedMerchant(this.owner.activity).dismiss();
	}
}
