/*
 * Receives fixes from the Baidu location client and copies them into the activity's LocationData.
 * Once a fix with latitude and longitude both above 0.1 arrives, it closes the locating progress
 * dialog and stops the client. If the shared industry list is still empty it requests that list;
 * otherwise it opens the merchant main screen with the coordinates in the extras. POI callbacks
 * are ignored.
 */
package unnamed;

import android.content.Intent;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.talretix.coupon.config.ApplicationConfig;
import com.talretix.coupon.main_activity.LocalAndRomentMerchantActiviy;
import com.talretix.coupon.main_activity.MyElectronicMerchantMainActivity;

import java.text.DecimalFormat;

/**
 * The implementation of the BDLocationListener
 */
public final class MyLocationListener implements BDLocationListener {
    /** The activity */
    final LocalAndRomentMerchantActiviy activity;

    /**
     * The implementation of the BDLocationListener
     *
     * @param act   the activity
     */
    private MyLocationListener(final LocalAndRomentMerchantActiviy act) {
        this.activity = act;
    }

    /**
     * The public constructor only delegates to the private one, and the byte argument is not used.
     */
    public MyLocationListener(final LocalAndRomentMerchantActiviy act, final byte unused) {
        this(act);
    }

    @Override
    public void onReceiveLocation(final BDLocation location) {

        if (location == null) {
            return;
        }

        // Every non-null fix is copied, including one that fails the check below, so locationData
        // holds the latest reading.
        activity.locationData.latitude = location.getLatitude();
        activity.locationData.longitude = location.getLongitude();
        activity.locationData.accuracy = location.getRadius();
        activity.locationData.direction = location.getDerect();
        // A fix at or below 0.1 on either axis, such as a 0.0 pair, leaves the client running so
        // that later fixes are tested again.
        if (activity.locationData.latitude > 0.1
            && activity.locationData.longitude > 0.1) {
            if (LocalAndRomentMerchantActiviy.getProgressDialog(activity) != null
                && LocalAndRomentMerchantActiviy.getProgressDialog(activity)
                    .isShowing()) {
                LocalAndRomentMerchantActiviy.getProgressDialog(activity)
                    .dismiss();
            }

            // Stopping the client here ends further fixes once one has been accepted.
            activity.locationClient.stop();
            // Load the industry list first if it is still empty
            if (ApplicationConfig.industryValues.size() == 0) {
                LocalAndRomentMerchantActiviy.requestBusinessList(activity);
            } else {
                Intent intent = new Intent();
                intent.setClass(LocalAndRomentMerchantActiviy.instance,
                    MyElectronicMerchantMainActivity.class);
                LocalAndRomentMerchantActiviy.getExtras(activity).putString(
                    "latitude",
                    new DecimalFormat("0.000").format(activity.locationData.latitude));
                LocalAndRomentMerchantActiviy.getExtras(activity).putString(
                    "longitude",
                    new DecimalFormat("0.000")
                        .format(activity.locationData.longitude));
                intent.putExtras(LocalAndRomentMerchantActiviy.getExtras(activity));
                activity.startActivity(intent);
            }
        }
    }

    @Override
    public void onReceivePoi(final BDLocation poiLocation) {
        
    }
}
