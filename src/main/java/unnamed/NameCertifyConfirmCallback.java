/*
 * Confirm action for the prompt built by SignatureCheckClickListener. It sets the clear-code flag,
 * dismisses the stored dialog, and then hands off to certification through the static callback.
 * This is one step more than OrderCertifyConfirmCallback takes.
 */
package unnamed;

import com.talretix.coupon.config.ApplicationConfig;
import com.talretix.coupon.main_activity.ElectronicPurchaseDetailsActivity;

/**
 * 实名认证提示框确认按钮回调事件
 */
final class NameCertifyConfirmCallback implements ConfirmCallback
{
	final SignatureCheckClickListener outer;

	NameCertifyConfirmCallback(SignatureCheckClickListener signaturecheckclicklistener)
	{
		super();    
		this.outer = signaturecheckclicklistener;
	}

	@Override
	public final void onConfirm()
	{
		ElectronicPurchaseDetailsActivity.setNeedClearCode(outer.activity);
	    ElectronicPurchaseDetailsActivity.getDialog(outer.activity).dismiss();
		ApplicationConfig.electronicCallback.callCertifyNameActivity(ElectronicPurchaseDetailsActivity.instance);
	}
}
