/*
 * Turns the checked discount radio button into two entries in the sift screen's extras bundle: a
 * display label and a filter value.
 */
package unnamed;

import android.widget.RadioGroup;

import com.talretix.coupon.main_activity.ElectronicClassifySiftActivity;

/**
 * 折扣改变监听器
 *
 */
public final class DiscountCheckedListener implements RadioGroup.OnCheckedChangeListener {

	final ElectronicClassifySiftActivity activity;
	
	public DiscountCheckedListener (ElectronicClassifySiftActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onCheckedChanged(final RadioGroup group, final int checkedId) {
		// Each button id is looked up by resource name at click time. If the checked id matches
		// none of the six buttons, nothing is written and the previous values stay.
		if (checkedId == ResourceUtil.getResourceId(ElectronicClassifySiftActivity.instance, "id", "cyber_electronic_sift_discount1")) {
			ElectronicClassifySiftActivity.getSiftExtras(activity).putString("siftDiscountSpinnerString", "不限制");
			// A null value means no discount filter is applied, while the label still reads as
			// unlimited.
			ElectronicClassifySiftActivity.getSiftExtras(activity).putString("discountString", null);
		} else if (checkedId == ResourceUtil.getResourceId(ElectronicClassifySiftActivity.instance, "id", "cyber_electronic_sift_discount2")) {
			ElectronicClassifySiftActivity.getSiftExtras(activity).putString("siftDiscountSpinnerString", "9.5折");
			// Example: the second button stores the label "9.5折" and the value "9.5". The other
			// buttons follow the same pattern with 9, 8, 7 and 6.
			ElectronicClassifySiftActivity.getSiftExtras(activity).putString("discountString", "9.5");
		} else if (checkedId == ResourceUtil.getResourceId(ElectronicClassifySiftActivity.instance, "id", "cyber_electronic_sift_discount3")) {
			ElectronicClassifySiftActivity.getSiftExtras(activity).putString("siftDiscountSpinnerString", "9折");
			ElectronicClassifySiftActivity.getSiftExtras(activity).putString("discountString", "9");
		} else if (checkedId == ResourceUtil.getResourceId(ElectronicClassifySiftActivity.instance, "id", "cyber_electronic_sift_discount4")) {
			ElectronicClassifySiftActivity.getSiftExtras(activity).putString("siftDiscountSpinnerString", "8折");
			ElectronicClassifySiftActivity.getSiftExtras(activity).putString("discountString", "8");
		} else if (checkedId == ResourceUtil.getResourceId(ElectronicClassifySiftActivity.instance, "id", "cyber_electronic_sift_discount5")) {
			ElectronicClassifySiftActivity.getSiftExtras(activity).putString("siftDiscountSpinnerString", "7折");
			ElectronicClassifySiftActivity.getSiftExtras(activity).putString("discountString", "7");
		} else if (checkedId == ResourceUtil.getResourceId(ElectronicClassifySiftActivity.instance, "id", "cyber_electronic_sift_discount6")) {
			ElectronicClassifySiftActivity.getSiftExtras(activity).putString("siftDiscountSpinnerString", "6折");
			ElectronicClassifySiftActivity.getSiftExtras(activity).putString("discountString", "6");
		} 
	}
}
