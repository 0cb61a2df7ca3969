/*
 * Receives location fixes for the merchant-union screen. A null fix only closes the progress
 * dialog if it is showing. Any other fix is copied into the activity's location data. When both
 * latitude and longitude exceed 0.1, the client is stopped, the coordinates go into the extras as
 * three-decimal strings, and the screen switches to the View2 tab with LocalMerchantActivity.
 */
package unnamed;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.talretix.coupon.main_activity.LocalAndRomentMerchantUnionActiviy;
import com.talretix.coupon.main_activity.LocalMerchantActivity;

import java.text.DecimalFormat;

public final class LocationReceiver implements BDLocationListener {
    private LocationReceiver(LocalAndRomentMerchantUnionActiviy activity) {
        this.activity = activity;
    }

    /**
     * The byte parameter is ignored; it only makes this public constructor distinct from the
     * private one it delegates to.
     */
    public LocationReceiver(LocalAndRomentMerchantUnionActiviy activity, byte unused) {
        this(activity);
    }

    final LocalAndRomentMerchantUnionActiviy activity;

    @Override
    public void onReceiveLocation(BDLocation location) {
        if (location == null) {
            if (LocalAndRomentMerchantUnionActiviy.getProgressDialog(activity) != null
                    && LocalAndRomentMerchantUnionActiviy.getProgressDialog(activity).isShowing()) {
                LocalAndRomentMerchantUnionActiviy.getProgressDialog(activity).dismiss();
            }
        } else {
            activity.locationData.latitude = location.getLatitude();
            activity.locationData.longitude = location.getLongitude();
            activity.locationData.accuracy = location.getRadius();
            activity.locationData.direction = location.getDerect();
            // The 0.1 threshold treats a zero or near-zero fix as unusable, and it also rejects
            // negative coordinates. In that case the client keeps running and the dialog stays
            // open.
            if (activity.locationData.latitude > 0.1
                    && activity.locationData.longitude > 0.1) {
                if (LocalAndRomentMerchantUnionActiviy.getProgressDialog(activity) != null
                        && LocalAndRomentMerchantUnionActiviy.getProgressDialog(activity).isShowing()) {
                    LocalAndRomentMerchantUnionActiviy.getProgressDialog(activity).dismiss();
                }

                // Stopping the client ends the periodic updates once the first usable fix has been
                // accepted.
                activity.locationClient.stop();
                // The "0.000" pattern rounds to three decimals, so 30.27456 becomes "30.275".
                LocalAndRomentMerchantUnionActiviy.getExtras(activity).putString("latitude",
                        new DecimalFormat("0.000")
                                .format(activity.locationData.latitude));
                LocalAndRomentMerchantUnionActiviy.getExtras(activity).putString("longitude",
                        new DecimalFormat("0.000")
                                .format(activity.locationData.longitude));
                LocalAndRomentMerchantUnionActiviy.markGpsPrompted(activity);
                LocalAndRomentMerchantUnionActiviy.switchTab(activity, "View2", LocalMerchantActivity.class);
            }
        }
    }

    /**
     * POI results are ignored.
     */
    @Override
    public void onReceivePoi(BDLocation location) {
    }
}
