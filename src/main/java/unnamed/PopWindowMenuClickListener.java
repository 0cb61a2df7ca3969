/*
 * Handles the three popup menu items: the user's coupons, the coupon guide and help. Each one acts
 * and then closes the popup.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.talretix.coupon.main_activity.ElectronicMainActivity;
import com.talretix.coupon.main_activity.HelpActivity;

/**
 * 弹出窗口按钮监听器
 *
 */
public final class PopWindowMenuClickListener implements View.OnClickListener {

	final ElectronicMainActivity activity;
	
	PopWindowMenuClickListener (ElectronicMainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		// Ids are resolved by resource name at click time. A view matching none of the three ids
		// does nothing and leaves the popup open.
		if (v.getId() == ResourceUtil.getResourceId(ElectronicMainActivity.ins, "id", "cyber_electronic_myelectronic")) {
			// 我的电子券
			activity.gotoMyElectronic();
			activity.mPopWindow.dismiss();
		} else if (v.getId() == ResourceUtil.getResourceId(ElectronicMainActivity.ins, "id", "cyber_electronic_guide")) {
			// 电子券攻略
			activity.jumpElectronicStrategy();
			activity.mPopWindow.dismiss();
		} else if (v.getId() == ResourceUtil.getResourceId(ElectronicMainActivity.ins, "id", "cyber_electronic_help")) {
			// 帮助
			final Intent intent = new Intent();
			intent.setClass(ElectronicMainActivity.ins, HelpActivity.class);
			activity.startActivity(intent);
			activity.mPopWindow.dismiss();
		}
	}
}
