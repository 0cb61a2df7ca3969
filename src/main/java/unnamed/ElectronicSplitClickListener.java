/*
 * Opens the split screen from the detail screen. It first loads the coupon's name, number, split
 * counts and balance into the activity's shared extras bundle, then copies that bundle into the
 * intent.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.talretix.coupon.main_activity.MyElectronicDetailActivity;
import com.talretix.coupon.main_activity.MyElectronicSplitActivity;

/**
 * 拆分时候添加的监听事件
 */
public final class ElectronicSplitClickListener implements View.OnClickListener {

	final MyElectronicDetailActivity activity;

	public ElectronicSplitClickListener(MyElectronicDetailActivity activity)
	{
		this.activity = activity;
	}

	/**
	 * 	单击"拆分"按钮
	 * 将拆分总次数、拆分余额传入，并显示拆分界面
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	public void onClick(View view) {
		Intent intent = new Intent();
		// The keys map as follows: electronicName from getId, electronicNumber from getToken,
		// splitOfTimes from getMerchantId, totalSplite from getSplitIndex, and splitBalance from
		// getSubtitle.
		MyElectronicDetailActivity.getIntentExtras(activity).putString("electronicName", MyElectronicDetailActivity.getElectronicInfo(activity).getId());
		MyElectronicDetailActivity.getIntentExtras(activity).putString("electronicNumber", MyElectronicDetailActivity.getElectronicInfo(activity).getToken());
		MyElectronicDetailActivity.getIntentExtras(activity).putString("splitOfTimes", MyElectronicDetailActivity.getMerchantId(activity));
		// Appending to an empty StringBuilder turns the split index into text, so 3 becomes "3".
		MyElectronicDetailActivity.getIntentExtras(activity).putString("totalSplite", (new StringBuilder()).append(MyElectronicDetailActivity.getSplitIndex(activity)).toString());
		MyElectronicDetailActivity.getIntentExtras(activity).putString("splitBalance", MyElectronicDetailActivity.getElectronicInfo(activity).getSubtitle());
		// Anything put into the activity's bundle earlier is copied into this intent as well.
		intent.putExtras(MyElectronicDetailActivity.getIntentExtras(activity));
		intent.setClass(MyElectronicDetailActivity.instance, MyElectronicSplitActivity.class);
		activity.startActivity(intent);
	}
}
