/*
 * Opens the help popup menu under the details view. The popup is created once on the first click,
 * with a menu click listener and a focus listener, and is then reused.
 */
package unnamed;

import android.view.Gravity;
import android.view.View;

import com.talretix.coupon.main_activity.ElectronicMainActivity;

/**
 * 弹出窗口点击监听器
 *
 */
public final class PopWindowClickListener implements View.OnClickListener {

	final ElectronicMainActivity activity;
	
	public PopWindowClickListener (ElectronicMainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		// After the first click the popup is reused and not rebuilt.
		if (activity.mPopWindow == null) {
			final PopWindowMenuClickListener itemsOnClick = new PopWindowMenuClickListener(activity);
			// The popup size is 160 by 148 dp, converted to pixels.
			activity.mPopWindow = new HelpPopupWindow(ElectronicMainActivity.ins, itemsOnClick, DateFormatUtil.dpToPx(ElectronicMainActivity.ins, 160), DateFormatUtil.dpToPx(ElectronicMainActivity.ins, 148));
			activity.mPopWindow.getContentView().setOnFocusChangeListener(new PopWindowFocusListener(this));
		}
		activity.mPopWindow.setFocusable(true);
		
		// 获取窗口显示的x,y坐标
		final int[] location = new int[2];
		activity.myElectionicDetails.getLocationOnScreen(location);
		
		// 显示窗口
		activity.mPopWindow.showAtLocation(activity.myElectionicDetails, Gravity.NO_GRAVITY, (location[0]) - activity.mPopWindow.getWidth() + 75, location[1] + activity.myElectionicDetails.getHeight()+15); // 设置菜单显示的位置
		
		activity.mPopWindow.update();
	}
}
