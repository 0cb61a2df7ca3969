/*
 * Applies a chosen industry to the merchant list. The entry's order-id text becomes the label and
 * its shop-name value becomes the industry filter. The list is then reset and reloaded from page
 * 1, and the popup is closed if it is showing.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.talretix.coupon.config.ApplicationConfig;
import com.talretix.coupon.main_activity.LocalMerchantActivity;

public final class IndustrySelectListener implements
        android.widget.AdapterView.OnItemClickListener {
    public IndustrySelectListener(LocalMerchantActivity activity) {
        this.activity = activity;
    }

    final LocalMerchantActivity activity;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // The position indexes the global industryValues list the popup was built from, and the
        // cast expects each entry to be an OrderInfo2.
        final OrderInfo2 release = (OrderInfo2) ApplicationConfig.industryValues.get(position);
        LocalMerchantActivity.getIndustryText(activity).setText(release.getOrderId());
        LocalMerchantActivity.setIndustryFilter(activity, release.getShopName());
        // Clearing the merchants and zeroing both counters before requesting page "1" makes the
        // filtered results replace the old ones instead of appending to them.
        LocalMerchantActivity.getMerchants(activity).clear();
        LocalMerchantActivity.setCurrentPage(activity, 0);
        LocalMerchantActivity.setLoadedPage(activity, 0);
        LocalMerchantActivity.requestMerchantPage(activity, "1", true);
        if (LocalMerchantActivity.getIndustryPopup(activity) != null
                && LocalMerchantActivity.getIndustryPopup(activity).isShowing()) {
            LocalMerchantActivity.getIndustryPopup(activity).dismiss();
        }
    }
}
