/*
 * Applies a chosen distance option to the merchant list. The entry's order-id text becomes the
 * label and its shop-name value becomes the distance filter. The list is then reset and reloaded
 * from page 1, and the popup is closed if it is open.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.talretix.coupon.main_activity.LocalMerchantActivity;

public final class AreaSelectListener implements
        android.widget.AdapterView.OnItemClickListener {
    public AreaSelectListener(LocalMerchantActivity activity) {
        this.activity = activity;
    }

    final LocalMerchantActivity activity;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // The position indexes the same distance option list the popup was built from, and the
        // cast expects each entry to be an OrderInfo2.
        final OrderInfo2 release = (OrderInfo2) LocalMerchantActivity.getDistanceOptions(activity)
                .get(position);
        LocalMerchantActivity.getDistanceText(activity).setText(release.getOrderId());
        LocalMerchantActivity.setDistance(activity, release.getShopName());
        // Clearing the list and zeroing both page counters before requesting page "1" makes the
        // reload start fresh instead of appending to earlier results.
        LocalMerchantActivity.getMerchants(activity).clear();
        LocalMerchantActivity.setCurrentPage(activity, 0);
        LocalMerchantActivity.setLoadedPage(activity, 0);
        LocalMerchantActivity.requestMerchantPage(activity, "1", true);
        if (LocalMerchantActivity.getDistancePopup(activity) != null
                && LocalMerchantActivity.getDistancePopup(activity).isShowing()) {
            LocalMerchantActivity.getDistancePopup(activity).dismiss();
        }
    }
}
