/*
 * Handles a completed gift request. It reads the response code and error text from the response
 * table and clears the global submitted flag, then takes one of three paths. Code URM20051 shows
 * the returned error and clears the password field. Either of two other codes opens a modal
 * certification prompt. Any other code shows a toast and opens the success page with the gift
 * info. The prompt's callbacks and key listener get this handler so they can reach the same
 * activity.
 */
package unnamed;

import android.content.Intent;
import android.widget.Toast;

import com.talretix.coupon.config.ApplicationConfig;
import com.talretix.coupon.main_activity.MyElectronicPersentPasswordConfirmActivity;
import com.talretix.coupon.main_activity.MyElectronicPersentSuccessActivity;

import java.util.Hashtable;

/**
 * 赠送回调的UI处理方法.
 */
public final class PaymentResultHandler implements SearchResultCallback {

	/**
	 * 访问页面Activity实例.
	 */
	 final MyElectronicPersentPasswordConfirmActivity activity;

	/**
	 * 赠送请求的响应数据.
	 */
	 final private Hashtable responseData;

	/**
	 * 构造方法.
	 *
	 * @param activity
	 * @param responseData
	 */
	public PaymentResultHandler(MyElectronicPersentPasswordConfirmActivity activity,
			Hashtable responseData) {
		this.activity = activity;
		this.responseData = responseData;
	}

	/**
	 * 赠送成功/失败的后的UI处理方法.
	 */
	@Override
	public final void onComplete() {
		// Keys are slash-separated paths such as BODY/ERRORINFO, and Hashtable.get returns null
		// for a missing key.
		String errorInfo = (String) this.responseData.get("BODY/ERRORINFO");
		String RspCode = (String) this.responseData.get("HEAD/RSPCD");
		// Cleared before any branch runs, so every outcome resets it.
		ApplicationConfig.issubmited = false;
		// 校验密码错误
		if ("URM20051".equals(RspCode)) {
			activity.showErrorDialog(MyElectronicPersentPasswordConfirmActivity.current,
					errorInfo, false);
			MyElectronicPersentPasswordConfirmActivity.getPasswordEdit(activity).setText("");
		} else if ("MKM41308".equals(RspCode)
				|| "MKM43021".equals(RspCode)) {
			// 未实名认证提示
			MyElectronicPersentPasswordConfirmActivity
					.setAccountInfo(activity, new ConfirmDialog3(MyElectronicPersentPasswordConfirmActivity.current,
									ResourceUtil2.getResourceId(MyElectronicPersentPasswordConfirmActivity.current, "style",
											"CyberDialog"),
							new CertifyCallback(this),
							new CancelCallback(this)));

			// 禁用Dialog的返回键
			MyElectronicPersentPasswordConfirmActivity.getAccountInfo(activity).setOnKeyListener(
					new DialogBackKeyListener3(this));
			// 禁用对外点击
			MyElectronicPersentPasswordConfirmActivity.getAccountInfo(activity).setCanceledOnTouchOutside(false);
			MyElectronicPersentPasswordConfirmActivity.getAccountInfo(activity).setTitle("温馨提示");
			MyElectronicPersentPasswordConfirmActivity.getAccountInfo(activity).setIcon(ResourceUtil2.getResourceId(
					MyElectronicPersentPasswordConfirmActivity.current, "drawable",
					"cyber_electronic_tooltip_beep_on_error"));
			MyElectronicPersentPasswordConfirmActivity.getAccountInfo(activity).setMessage(
					"检测到您的和包账户尚未实名认证，只有实名认证才能使用该功能，您是否立即实名认证？");
			// The dialog stays stored on the activity, which is where CertifyCallback and
			// CancelCallback fetch it to dismiss it.
			MyElectronicPersentPasswordConfirmActivity.getAccountInfo(activity).show();
		} else {
			// Every other code, a null one included, takes this success path.
			Toast.makeText(activity, "赠送成功！", Toast.LENGTH_LONG).show();
			Intent successIntent = new Intent();
			successIntent.putExtra("myElectronicInfo",
					MyElectronicPersentPasswordConfirmActivity.getElectronicInfo(activity));
			successIntent.setClass(activity,
					MyElectronicPersentSuccessActivity.class);
			activity.startActivity(successIntent);
		}
	}

}
