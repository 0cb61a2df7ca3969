/*
 * Handles a pick in the single-choice day dialog: it saves the chosen day on the activity, sends
 * the setting request at once and closes the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import com.talretix.coupon.main_activity.ElectronicTransferAutoSetActivity;

/**
 * 选择自动触发的天数的回调接口.
 * 
 */
public final class DayChoiceListener implements android.content.DialogInterface.OnClickListener {
	/**
	 * The constructor sets the starting value, and after a click it holds the chosen position plus
	 * one; DayPickerClickListener reads it back to preselect an item.
	 */
	private int selectedIndex;

	public final int getSelectedIndex() {
		return selectedIndex;
	}

	final ElectronicTransferAutoSetActivity activity;

	public DayChoiceListener(
			ElectronicTransferAutoSetActivity electronicTransferAutoSetActivity, int i) {
		this.activity = electronicTransferAutoSetActivity;
		this.selectedIndex = i;
	}

	/**
	 * 选择相应的天数，并发送请求信息.
	 */
	@Override
	public final void onClick(DialogInterface dialoginterface, int which) {
		selectedIndex = which;
		// This turns a zero-based list position into a day count, so position 0 gives day "1" and
		// position 2 gives "3".
		selectedIndex = selectedIndex + 1;
		ElectronicTransferAutoSetActivity.setTransDay(activity, (new StringBuilder()).append(selectedIndex).toString());
		// The request goes out with the new day and the current rate and type before the dialog is
		// dismissed.
		ElectronicTransferAutoSetActivity.sendTransferRequest(activity, ElectronicTransferAutoSetActivity.getTransDay(activity), ElectronicTransferAutoSetActivity.getDiscountRate(activity), ElectronicTransferAutoSetActivity.getTransType(activity));
		dialoginterface.dismiss();
	}
}
