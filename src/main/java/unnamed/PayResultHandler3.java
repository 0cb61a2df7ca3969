/*
 * Receives the payment result string and parses it into a path map. On result code "0000" it opens
 * the success screen with the confirm screen's extras and closes the confirm screen.
 */
package unnamed;

import android.content.Intent;

import com.talretix.coupon.config.ApplicationConfig;
import com.talretix.coupon.main_activity.ElectronicPaySuccessActivity;
import com.talretix.coupon.main_activity.ElectronicPurchaseConfirmActivity;
import com.talretix.coupon.util.Pair;
import com.brinofen.ipos2.interf.PayResultCallback;

import java.util.Hashtable;

/**
 * 支付结果回调接口
 *
 */
public final class PayResultHandler3 implements PayResultCallback {

	final ElectronicPurchaseConfirmActivity activity;
	
	private PayResultHandler3 (ElectronicPurchaseConfirmActivity activity) {
		this.activity =  activity;
	}
	
	/**
	 * The byte argument is ignored; this constructor only calls the private one.
	 */
	public PayResultHandler3 (ElectronicPurchaseConfirmActivity activity, byte unused) {
		this(activity);
	}
	
	/**
	 * 支付完成后调用
	 *
	 * @param pay_result 支付返回结果，0000 为支付成功
	 */
	@Override
	public final void payResult(String pay_result) {
		try {
			//防止重复提交
			ApplicationConfig.issubmited = false;
			//解析支付返回字符串
			final Hashtable result = Pair.xmlToPathMap(pay_result);
			final String payResult = (String) result.get("RESULT_CODE");
			result.get("RESULT_MESSAGE");
			//0000为支付成功，返回码
			System.out.printf(payResult);
			// Any code other than "0000" does nothing beyond clearing the flag. A missing code
			// causes an exception, which is caught and printed below.
			if (payResult.equals("0000")) {
				final Intent intent = new Intent();
				intent.setClass(ElectronicPurchaseConfirmActivity.instance, ElectronicPaySuccessActivity.class);
				intent.putExtras(ElectronicPurchaseConfirmActivity.getIntentExtras(activity));
				activity.startActivity(intent);

				ElectronicPurchaseConfirmActivity.instance.finish();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
