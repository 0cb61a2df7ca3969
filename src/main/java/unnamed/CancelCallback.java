/*
 * Cancel action of the certification prompt built by PaymentResultHandler; it only dismisses the
 * dialog stored on the password-confirm activity.
 */
package unnamed;

import com.talretix.coupon.main_activity.MyElectronicPersentPasswordConfirmActivity;

/**
 * 取消回调方法.
 */
final class CancelCallback implements CancelCallback2 {
	/**
	 * 访问UI逻辑类实例.
	 */
	final PaymentResultHandler handler;

	/**
	 * 构造方法.
	 *
	 * @param handler
	 */
	CancelCallback(PaymentResultHandler handler) {
		this.handler = handler;
	}

	/**
	 * 取消回调方法实现.
	 */
	@Override
	public final void onCancel() {
		MyElectronicPersentPasswordConfirmActivity.getAccountInfo(handler.activity).dismiss();
	}
}
