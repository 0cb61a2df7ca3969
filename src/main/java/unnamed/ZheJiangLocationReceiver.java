/*
 * Receives location fixes for the Zhejiang merchant-union screen. A null fix only closes the
 * progress dialog if it is showing. Any other fix is copied into the activity's location. When
 * both latitude and longitude exceed 0.1, the client is stopped and LocalMerchantActivity is
 * started with the coordinates as three-decimal strings in the extras.
 */
package unnamed;

import android.content.Intent;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.talretix.coupon.main_activity.LocalAndRomentMerchantUnionZheJiangActiviy;
import com.talretix.coupon.main_activity.LocalMerchantActivity;

import java.text.DecimalFormat;

public final class ZheJiangLocationReceiver implements BDLocationListener {
    private ZheJiangLocationReceiver(
            LocalAndRomentMerchantUnionZheJiangActiviy activity) {
        this.activity = activity;
    }

    /**
     * The byte parameter is ignored; it only makes this public constructor distinct from the
     * private one it delegates to.
     */
    public ZheJiangLocationReceiver(
            LocalAndRomentMerchantUnionZheJiangActiviy activity, byte unused) {
        this(activity);
    }

    final LocalAndRomentMerchantUnionZheJiangActiviy activity;

    @Override
    public void onReceiveLocation(BDLocation location) {
        if (location == null) {
            if (LocalAndRomentMerchantUnionZheJiangActiviy.getProgressDialog(activity) != null
                    && LocalAndRomentMerchantUnionZheJiangActiviy.getProgressDialog(activity).isShowing()) {
                LocalAndRomentMerchantUnionZheJiangActiviy.getProgressDialog(activity).dismiss();
            }
        } else {
            activity.location.latitude = location.getLatitude();
            activity.location.longitude = location.getLongitude();
            activity.location.accuracy = location.getRadius();
            activity.location.direction = location.getDerect();
            // The 0.1 threshold treats a zero or near-zero fix as unusable and also rejects
            // negative coordinates. In that case the client keeps running and the dialog stays
            // open.
            if (activity.location.latitude > 0.1
                    && activity.location.longitude > 0.1) {
                if (LocalAndRomentMerchantUnionZheJiangActiviy.getProgressDialog(activity) != null
                        && LocalAndRomentMerchantUnionZheJiangActiviy.getProgressDialog(activity).isShowing()) {
                    LocalAndRomentMerchantUnionZheJiangActiviy.getProgressDialog(activity).dismiss();
                }
                // Stopping the client ends repeated updates after the first usable fix.
                activity.locationClient.stop();
                Intent intent = new Intent();
                intent.setClass(LocalAndRomentMerchantUnionZheJiangActiviy.instance,
                        LocalMerchantActivity.class);
                // With FLAG_ACTIVITY_CLEAR_TOP, if LocalMerchantActivity is already in the task,
                // the activities above it are cleared.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // The "0.000" pattern rounds to three decimals, so 120.15372 becomes "120.154".
                LocalAndRomentMerchantUnionZheJiangActiviy.getExtras(activity).putString("latitude",
                        new DecimalFormat("0.000")
                                .format(activity.location.latitude));
                LocalAndRomentMerchantUnionZheJiangActiviy.getExtras(activity).putString("longitude",
                        new DecimalFormat("0.000")
                                .format(activity.location.longitude));
                // The extras are copied into the intent only after both coordinates are added, so
                // the new screen receives them.
                intent.putExtras(LocalAndRomentMerchantUnionZheJiangActiviy.getExtras(activity));
                activity.startActivity(intent);
            }
        }
    }

    /**
     * POI results are ignored.
     */
    @Override
    public void onReceivePoi(BDLocation poiLocation) {
    }
}
