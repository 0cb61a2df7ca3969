/*
 * Click listener that calls MyElectronicDetailActivity.requestCancelTransfer for the activity it
 * was built with on every click. The clicked view is ignored.
 */
package unnamed;

import android.view.View;

import com.talretix.coupon.main_activity.MyElectronicDetailActivity;

/**
 * 对电子券的查看明细添加点击监听
 */
public final class ElectronicDetailClickListener implements View.OnClickListener {

	final MyElectronicDetailActivity activity;

	public ElectronicDetailClickListener(
			MyElectronicDetailActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		MyElectronicDetailActivity.requestCancelTransfer(activity);
	}
}
