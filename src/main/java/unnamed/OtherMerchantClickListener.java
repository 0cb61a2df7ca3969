/*
 * Starts ElectronicUseOtherMerchantActivity with an explicit Intent that carries no extras and
 * asks for no result. The current activity is not finished here, so it stays on the back stack.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.talretix.coupon.main_activity.ElectronicUseMainMerchantActivity;
import com.talretix.coupon.main_activity.ElectronicUseOtherMerchantActivity;

/**
 * 其它商家点击事件
 * 直接启动ElectronicUseOtherMerchantActivity。
 */
public final class OtherMerchantClickListener implements View.OnClickListener {
	final ElectronicUseMainMerchantActivity activity;

	public OtherMerchantClickListener(
			ElectronicUseMainMerchantActivity activity) {
		this.activity = activity;
	}

	/**
	 * 直接启动ElectronicUseOtherMerchantActivity。
	 */
	@Override
	public final void onClick(View view) {
		Intent intent = new Intent();
		intent.setClass(activity,
				ElectronicUseOtherMerchantActivity.class);
		activity.startActivity(intent);
	}
}
