/*
 * Starts the transfer screen with the detail activity's coupon info as the "myElectronicInfo"
 * extra, adding no other extras. The target class is set against the static
 * MyElectronicDetailActivity.instance, while the stored activity is the one that launches it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.talretix.coupon.main_activity.MyElectronicDetailActivity;
import com.talretix.coupon.main_activity.MyElectronicTransferActivity;

/**
 * 转让电子券的监听事件
 */
public final class ElectronicTransferClickListener2 implements View.OnClickListener {

	final MyElectronicDetailActivity activity;

	/**
	 * 构造函数
	 * @param activity 电子券的详情页
	 */
	public ElectronicTransferClickListener2(MyElectronicDetailActivity activity) {
		this.activity = activity;
	}

	/**
	 * 转让电子券的监听事件
	 */
	@Override
	public void onClick(View view) {
		Intent intent = new Intent();
		intent.putExtra("myElectronicInfo",MyElectronicDetailActivity.getElectronicInfo(activity));
		intent.setClass(MyElectronicDetailActivity.instance, MyElectronicTransferActivity.class);
		activity.startActivity(intent);
	}
}
