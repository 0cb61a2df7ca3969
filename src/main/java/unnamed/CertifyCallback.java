/*
 * Confirm action of the certification prompt built by PaymentResultHandler. It dismisses that
 * dialog and hands the current activity to the callback held in ApplicationConfig to open the
 * certification screen.
 */
package unnamed;

import com.talretix.coupon.config.ApplicationConfig;
import com.talretix.coupon.main_activity.MyElectronicPersentPasswordConfirmActivity;

/**
 * 实名认证的回调方法.
 */
final class CertifyCallback implements ConfirmCallback {

	/**
	 * 访问UI逻辑类的实例.
	 */
	final PaymentResultHandler handler;

	/**
	 * 构造方法.
	 *
	 * @param handler
	 */
	CertifyCallback(PaymentResultHandler handler) {
		this.handler = handler;
	}

	/**
	 * 实名认证动作处理方法.
	 */
	@Override
	public final void onConfirm() {
		// The dialog is fetched from the activity, where PaymentResultHandler stored it before
		// showing it.
		MyElectronicPersentPasswordConfirmActivity.getAccountInfo(handler.activity).dismiss();
		ApplicationConfig.electronicCallback
				.callCertifyNameActivity(MyElectronicPersentPasswordConfirmActivity.current);
	}

}
