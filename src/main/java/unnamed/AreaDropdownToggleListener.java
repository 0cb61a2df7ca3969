/*
 * Toggles the distance dropdown on the merchant screen. The popup is built lazily on the first
 * click that finds distance options. After that, a click shows it under the classify layout while
 * the shown flag is unset, and otherwise dismisses it.
 */
package unnamed;

import android.view.View;

import com.talretix.coupon.main_activity.LocalMerchantActivity;

public final class AreaDropdownToggleListener implements android.view.View.OnClickListener {

    final LocalMerchantActivity activity;

    public AreaDropdownToggleListener(LocalMerchantActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The loaded flag is set before the build, so the popup is built at most once. Nothing is
        // built while the option list is null or empty, so the popup can still be null below.
        if (LocalMerchantActivity.getDistanceOptions(activity) != null
                && LocalMerchantActivity.getDistanceOptions(activity).size() > 0
                && !LocalMerchantActivity.isDistanceLoaded(activity)) {
            LocalMerchantActivity.setDistanceLoaded(activity);
            LocalMerchantActivity.buildDistancePopup(activity);
        }
        if (LocalMerchantActivity.getDistancePopup(activity) != null) {
            if (!LocalMerchantActivity.isDistancePopupShown(activity)) {
                LocalMerchantActivity.getDistancePopup(activity).showAsDropDown(
                        LocalMerchantActivity.getClassifyLayout(activity), 0,
                        -1);
                // Only this branch sets the shown flag; the dismiss branch below does not clear
                // it.
                LocalMerchantActivity.setDistancePopupShown(activity);
            } else {
                LocalMerchantActivity.getDistancePopup(activity).dismiss();
            }
        }
    }
}
