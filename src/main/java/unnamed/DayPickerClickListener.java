/*
 * Opens the single-choice dialog for the transfer day. It uses the activity's adapter both to
 * choose the preselected item and as the click listener. The dialog and its list view are stored
 * on the activity.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.talretix.coupon.main_activity.ElectronicTransferAutoSetActivity;

/**
 * 转让天数设置的点击事件.
 * 
 */
public final class DayPickerClickListener implements View.OnClickListener {
	final ElectronicTransferAutoSetActivity activity;

	public DayPickerClickListener(
			ElectronicTransferAutoSetActivity electronicTransferAutoSetActivity) {
		this.activity = electronicTransferAutoSetActivity;
	}

	/**
	 * 创建自动转让时间的选择对话框.
	 * 
	 */
	@Override
	public final void onClick(View view) {
		// Except on the first opening, the stored index is lowered by one to turn the
		// position-plus-one value that DayChoiceListener keeps back into a list position; a stored
		// 3 preselects position 2.
		int i = ElectronicTransferAutoSetActivity.getAdapter(activity).getSelectedIndex();
		if (!ElectronicTransferAutoSetActivity.isFirstLoad(activity))
			i--;
		// The flag is cleared after the check, so only the first opening uses the stored index
		// unchanged.
		ElectronicTransferAutoSetActivity.markNotFirstLoad(activity);
		ElectronicTransferAutoSetActivity.setDialog(activity,
				new AlertDialog.Builder(activity)
						.setTitle("\u81EA\u52A8\u8F6C\u8BA9\u65F6\u95F4\u8BBE\u7F6E")
						.setSingleChoiceItems(ElectronicTransferAutoSetActivity.getDiscountOptions(activity), i,
								ElectronicTransferAutoSetActivity.getAdapter(activity)).create());
		// The list view is only available once create() has built the dialog, so it is fetched
		// after that and stored before show.
		ElectronicTransferAutoSetActivity.setListView(activity, ElectronicTransferAutoSetActivity.getDialog(activity).getListView());
		ElectronicTransferAutoSetActivity.getDialog(activity).show();
	}
}
