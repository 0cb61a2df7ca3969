/*
 * Receives location fixes from the Baidu location client and copies them into the map activity's
 * shared state. Each non-null fix updates the activity's locData, pushes it to the location
 * overlay, redraws the map and records the fix's city in cityString. Null fixes and POI callbacks
 * leave everything unchanged.
 */
package unnamed;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.talretix.coupon.map_activity.MyElectronicMerchantMapActivity;

public final class MapLocationListener implements BDLocationListener {
    final MyElectronicMerchantMapActivity activity;

    private MapLocationListener(MyElectronicMerchantMapActivity activity) {
        this.activity = activity;
    }

    /**
     * The byte argument is ignored; this public overload only forwards to the private constructor.
     */
    public MapLocationListener(MyElectronicMerchantMapActivity activity, byte dummy) {
        this(activity);
    }

    @Override
    public final void onReceiveLocation(BDLocation location) {
        if (location != null) {
            activity.locData.latitude = location.getLatitude();
            activity.locData.longitude = location.getLongitude();
            activity.locData.accuracy = location.getRadius();
            activity.locData.direction = location.getDerect();
            // The overlay gets the updated locData and refresh() redraws, so the marker moves with
            // the new fix.
            activity.myLocationOverlay.setData(activity.locData);
            activity.mMapView.refresh();
            activity.cityString = location.getCity();
        }
    }

    @Override
    public final void onReceivePoi(BDLocation poiLocation) {}
}
