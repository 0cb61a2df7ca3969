/*
 * Toggles the industry dropdown on the merchant screen. The popup is built lazily on the first
 * click that finds entries in the global ApplicationConfig.industryValues. After that, a click
 * shows it under the classify layout while the shown flag is unset, and otherwise dismisses it.
 */
package unnamed;

import android.view.View;

import com.talretix.coupon.config.ApplicationConfig;
import com.talretix.coupon.main_activity.LocalMerchantActivity;

public final class IndustryDropdownToggleListener implements android.view.View.OnClickListener {

    final LocalMerchantActivity activity;

    public IndustryDropdownToggleListener(LocalMerchantActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The loaded flag is set before the build, so the popup is built at most once. Nothing is
        // built while the global list is null or empty, so the popup may still be null below.
        if (ApplicationConfig.industryValues != null
                && ApplicationConfig.industryValues.size() > 0
                && !LocalMerchantActivity.isIndustryLoaded(activity)) {
            LocalMerchantActivity.setIndustryLoaded(activity);
            LocalMerchantActivity.buildIndustryPopup(activity);
        }
        if (LocalMerchantActivity.getIndustryPopup(activity) != null) {
            if (!LocalMerchantActivity.isIndustryPopupShown(activity)) {
                LocalMerchantActivity.getIndustryPopup(activity)
                        .showAsDropDown(LocalMerchantActivity.getClassifyLayout(activity), 0,
                                -1);
                // Only this branch sets the shown flag; the dismiss branch does not clear it.
                LocalMerchantActivity.setIndustryPopupShown(activity);
            } else {
                LocalMerchantActivity.getIndustryPopup(activity).dismiss();
            }
        }
    }
}
