/*
 * Starts a fresh location fix on click: the location client is started, a locating progress
 * indicator is shown, and then a location request is issued.
 */
package unnamed;

import android.view.View;

import com.talretix.coupon.main_activity.LocalMerchantActivity;

public final class LocateClickListener implements View.OnClickListener {
    public LocateClickListener(LocalMerchantActivity activity) {
        this.activity = activity;
    }

    final LocalMerchantActivity activity;

    @Override
    public void onClick(View v) {
        // The client is started before requestLocation so the request goes to a running client.
        LocalMerchantActivity.getLocationClient(activity).start();
        LocalMerchantActivity.showLocatingProgress(activity);
        LocalMerchantActivity.getLocationClient(activity)
                .requestLocation();
    }
}
