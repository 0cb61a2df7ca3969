/*
 * Cancel action for the prompt built by SignatureCheckClickListener. It reaches that listener's
 * activity through the outer reference and dismisses the dialog stored there.
 */
package unnamed;

import com.talretix.coupon.main_activity.ElectronicPurchaseDetailsActivity;

/**
 * 实名认证提示取消按钮回调事件
 */
final class NameCertifyCancelCallback implements CancelCallback2
{
	final SignatureCheckClickListener outer;

	NameCertifyCancelCallback(SignatureCheckClickListener signaturecheckclicklistener)
	{
		super();    
		this.outer = signaturecheckclicklistener;
	}

	@Override
	public final void onCancel()
	{
		 ElectronicPurchaseDetailsActivity.getDialog(outer.activity).dismiss();
	}
}
