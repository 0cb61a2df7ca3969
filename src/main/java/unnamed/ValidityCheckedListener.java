/*
 * Turns the checked validity radio button into two entries in the sift screen's extras bundle: a
 * display label and a filter code.
 */
package unnamed;

import android.widget.RadioGroup;

import com.talretix.coupon.main_activity.ElectronicClassifySiftActivity;

/**
 * 使用有效期改变监听器
 *
 */
public final class ValidityCheckedListener implements RadioGroup.OnCheckedChangeListener {

	final ElectronicClassifySiftActivity activity;
	
	public ValidityCheckedListener (ElectronicClassifySiftActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onCheckedChanged(final RadioGroup group, final int checkedId) {
		// Ids are looked up by resource name on every change. An id matching none of the five
		// buttons writes nothing.
		if (checkedId == ResourceUtil.getResourceId(ElectronicClassifySiftActivity.instance, "id", "cyber_electronic_sift_time1")) {
			ElectronicClassifySiftActivity.getSiftExtras(activity).putString("siftValidatySpinnerString", "不限制");
			// A null code means no validity filter is applied.
			ElectronicClassifySiftActivity.getSiftExtras(activity).putString("validityString", null);
		} else if (checkedId == ResourceUtil.getResourceId(ElectronicClassifySiftActivity.instance, "id", "cyber_electronic_sift_time2")) {
			ElectronicClassifySiftActivity.getSiftExtras(activity).putString("siftValidatySpinnerString", "10天以内");
			// Codes are a number of days followed by "D" for "within". For example, the third
			// button stores "15天以内" and "15D".
			ElectronicClassifySiftActivity.getSiftExtras(activity).putString("validityString", "10D");
		} else if (checkedId == ResourceUtil.getResourceId(ElectronicClassifySiftActivity.instance, "id", "cyber_electronic_sift_time3")) {
			ElectronicClassifySiftActivity.getSiftExtras(activity).putString("siftValidatySpinnerString", "15天以内");
			ElectronicClassifySiftActivity.getSiftExtras(activity).putString("validityString", "15D");
		} else if (checkedId == ResourceUtil.getResourceId(ElectronicClassifySiftActivity.instance, "id", "cyber_electronic_sift_time4")) {
			ElectronicClassifySiftActivity.getSiftExtras(activity).putString("siftValidatySpinnerString", "30天以内");
			ElectronicClassifySiftActivity.getSiftExtras(activity).putString("validityString", "30D");
		} else if (checkedId == ResourceUtil.getResourceId(ElectronicClassifySiftActivity.instance, "id", "cyber_electronic_sift_time5")) {
			ElectronicClassifySiftActivity.getSiftExtras(activity).putString("siftValidatySpinnerString", "30天以上");
			// The last button uses "30U" for more than 30 days instead of a "D" code.
			ElectronicClassifySiftActivity.getSiftExtras(activity).putString("validityString", "30U");
		}
	}
}
