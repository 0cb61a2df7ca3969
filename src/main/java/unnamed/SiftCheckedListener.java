package unnamed;

import android.widget.RadioGroup;

import com.talretix.coupon.main_activity.ElectronicClassifySiftActivity;

/**
 * 筛选金额单选按钮点击事件
 *
 */
public final class SiftCheckedListener implements RadioGroup.OnCheckedChangeListener {

    final ElectronicClassifySiftActivity activity;

    public SiftCheckedListener(ElectronicClassifySiftActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each radio id maps to a label and a begin/end amount stored in the sift extras. The
        // first option clears both bounds to null. Ids are resolved by name against the static
        // instance on every change. An id matching none leaves the extras unchanged.
        if(checkedId == ResourceUtil.getResourceId(ElectronicClassifySiftActivity.instance, "id", "cyber_electronic_sift_money1")) {
            ElectronicClassifySiftActivity.getSiftExtras(activity).putString("siftMoneySpinnerString", "不限制");
            ElectronicClassifySiftActivity.getSiftExtras(activity).putString("beginMoneyString", null);
            ElectronicClassifySiftActivity.getSiftExtras(activity).putString("endMoneyString", null);
        } else if(checkedId == ResourceUtil.getResourceId(ElectronicClassifySiftActivity.instance, "id", "cyber_electronic_sift_money2")) {
            ElectronicClassifySiftActivity.getSiftExtras(activity).putString("siftMoneySpinnerString", "1-20元");
            ElectronicClassifySiftActivity.getSiftExtras(activity).putString("beginMoneyString", "1");
            ElectronicClassifySiftActivity.getSiftExtras(activity).putString("endMoneyString", "20");
        } else if(checkedId == ResourceUtil.getResourceId(ElectronicClassifySiftActivity.instance, "id", "cyber_electronic_sift_money3")) {
            // Adjacent ranges share their endpoints, e.g. 20 ends one range and begins the next.
            ElectronicClassifySiftActivity.getSiftExtras(activity).putString("siftMoneySpinnerString", "20-50元");
            ElectronicClassifySiftActivity.getSiftExtras(activity).putString("beginMoneyString", "20");
            ElectronicClassifySiftActivity.getSiftExtras(activity).putString("endMoneyString", "50");
        } else if(checkedId == ResourceUtil.getResourceId(ElectronicClassifySiftActivity.instance, "id", "cyber_electronic_sift_money4")) {
            ElectronicClassifySiftActivity.getSiftExtras(activity).putString("siftMoneySpinnerString", "50-100元");
            ElectronicClassifySiftActivity.getSiftExtras(activity).putString("beginMoneyString", "50");
            ElectronicClassifySiftActivity.getSiftExtras(activity).putString("endMoneyString", "100");
        } else if(checkedId == ResourceUtil.getResourceId(ElectronicClassifySiftActivity.instance, "id", "cyber_electronic_sift_money5")) {
            ElectronicClassifySiftActivity.getSiftExtras(activity).putString("siftMoneySpinnerString", "100元以上");
            ElectronicClassifySiftActivity.getSiftExtras(activity).putString("beginMoneyString", "100");
            // The open top range is capped at 999999, so "100元以上" means 100 to 999999.
            ElectronicClassifySiftActivity.getSiftExtras(activity).putString("endMoneyString", "999999");
        }
    }
}
