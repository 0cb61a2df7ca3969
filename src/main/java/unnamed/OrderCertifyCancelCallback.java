/*
 * Cancel action for the prompt built by OrderSubmitCallback. Unlike the signature-check variant,
 * it dismisses the activity's confirm dialog rather than its plain dialog field.
 */
package unnamed;

import com.talretix.coupon.main_activity.ElectronicPurchaseDetailsActivity;

/**
 * 实名认证提示取消按钮回调事件
 */
final class OrderCertifyCancelCallback implements CancelCallback2
{
	final OrderSubmitCallback outer;

	OrderCertifyCancelCallback(OrderSubmitCallback orderSubmitCallback)
	{
		super();    
		this.outer = orderSubmitCallback;
	}

	@Override
	public final void onCancel()
	{
		ElectronicPurchaseDetailsActivity.getConfirmDialog(outer.activity).dismiss();
	}
}
