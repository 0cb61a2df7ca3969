/*
 * Handles the retry button on the merchant screen. Pair.getAPNType with the activity's static
 * instance and ApplicationConfig.cmwapFlag returns -1 when there is no network; in that case the
 * base network check runs and the retry layout stays visible. Any other result requests the
 * merchant list again and hides the retry layout.
 */
package unnamed;

import android.view.View;

import com.talretix.coupon.config.ApplicationConfig;
import com.talretix.coupon.main_activity.ElectronicUseMainMerchantActivity;
import com.talretix.coupon.util.Pair;

/**
 * 重新检测网络.
 * 
 */
public final class NetworkCheckClickListener2 implements View.OnClickListener {
	final ElectronicUseMainMerchantActivity activity;

	public NetworkCheckClickListener2(
			ElectronicUseMainMerchantActivity activity) {
		this.activity = activity;
	}

	/**
	 * 检测网络，判断当前的联网状态，
	 */
	@Override
	public final void onClick(View view) {
		if (Pair.getAPNType(ElectronicUseMainMerchantActivity.instance,
				ApplicationConfig.cmwapFlag) == -1) {
			activity.baseCheckNetWork(ElectronicUseMainMerchantActivity.instance);
			ElectronicUseMainMerchantActivity.getLoadAgainLayout(activity).setVisibility(View.VISIBLE);
		} else {
			ElectronicUseMainMerchantActivity
					.requestMerchantList(activity);
			ElectronicUseMainMerchantActivity.getLoadAgainLayout(activity).setVisibility(View.GONE);
		}
	}
}
