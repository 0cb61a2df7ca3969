/*
 * Handles a toggle of the auto-transfer switch and keeps all of its state on the activity, which
 * it reaches through static accessors. It copies the new state onto the switch button and records
 * transfer type "2" for on or "1" for off. It then sends a transfer request with the stored day
 * and rate, and enables the day and discount layouts only while the switch is on.
 */
package unnamed;

import android.widget.CompoundButton;

import com.talretix.coupon.main_activity.ElectronicTransferAutoSetActivity;

/**
 * 自动折扣转让的回调接口.
 * 
 */
public final class AutoSetCheckedListener implements CompoundButton.OnCheckedChangeListener {
	/**
	 * The activity whose views and stored transfer fields this listener reads and writes.
	 */
	final ElectronicTransferAutoSetActivity activity;

	public AutoSetCheckedListener(
			ElectronicTransferAutoSetActivity activity) {
		this.activity = activity;
	}

	/**
	 * 选中自动转让后，折扣的进度条和选择器可以使用.
	 * 
	 */
	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// The checkbox state is set again from isChecked before it is read below.
		ElectronicTransferAutoSetActivity.getSwitchButton(activity).setChecked(isChecked);
		// Both layouts are first made focusable and disabled, so they stay disabled unless the on
		// branch enables them again after its request is sent.
		ElectronicTransferAutoSetActivity.getEffectiveLayout(activity).setFocusable(true);
		ElectronicTransferAutoSetActivity.getZkLayout(activity).setFocusable(true);
		ElectronicTransferAutoSetActivity.getEffectiveLayout(activity).setEnabled(false);
		ElectronicTransferAutoSetActivity.getZkLayout(activity).setEnabled(false);
		if (ElectronicTransferAutoSetActivity.getSwitchButton(activity).isChecked()) {
			// The type is stored before the request, and the same "2" is also passed to the
			// request directly.
			ElectronicTransferAutoSetActivity.setTransType(activity, "2");
			ElectronicTransferAutoSetActivity.sendTransferRequest(activity, ElectronicTransferAutoSetActivity.getTransDay(activity),
					ElectronicTransferAutoSetActivity.getDiscountRate(activity), "2");
			ElectronicTransferAutoSetActivity.getEffectiveLayout(activity).setEnabled(true);
			ElectronicTransferAutoSetActivity.getZkLayout(activity).setEnabled(true);
		} else {
			// Switching off still sends the stored day and rate, only with type "1".
			ElectronicTransferAutoSetActivity.setTransType(activity, "1");
			ElectronicTransferAutoSetActivity.sendTransferRequest(activity, ElectronicTransferAutoSetActivity.getTransDay(activity),
					ElectronicTransferAutoSetActivity.getDiscountRate(activity), "1");
			ElectronicTransferAutoSetActivity.getEffectiveLayout(activity).setEnabled(false);
			ElectronicTransferAutoSetActivity.getZkLayout(activity).setEnabled(false);
		}
	}
}
