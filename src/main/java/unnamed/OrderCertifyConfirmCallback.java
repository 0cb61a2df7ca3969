/*
 * Confirm action for OrderSubmitCallback's prompt. It dismisses the confirm dialog and opens
 * certification through the static callback, without the clear-code step that
 * NameCertifyConfirmCallback takes first.
 */
package unnamed;

import com.talretix.coupon.config.ApplicationConfig;
import com.talretix.coupon.main_activity.ElectronicPurchaseDetailsActivity;

/**
 * 实名认证提示框确认按钮回调事件
 */
final class OrderCertifyConfirmCallback implements ConfirmCallback
{
	final OrderSubmitCallback outer;

	OrderCertifyConfirmCallback(OrderSubmitCallback orderSubmitCallback)
	{
		super();
		this.outer = orderSubmitCallback;
	}

	@Override
	public final void onConfirm()
	{    
		ElectronicPurchaseDetailsActivity.getConfirmDialog(outer.activity).dismiss();
		ApplicationConfig.electronicCallback.callCertifyNameActivity(ElectronicPurchaseDetailsActivity.instance);
	}
}
