/*
 * Location overlay whose marker, when tapped, shows a popup labelled with the text "我的位置" at the
 * activity's last known position. It reads the shared popupText, pop and locData fields of the map
 * activity, so locData must already hold a fix for the popup to land in the right place.
 */
package unnamed;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.talretix.coupon.map_activity.MyElectronicMerchantMapActivity;

public final class MyLocationTapOverlay extends MyLocationOverlay {
    final MyElectronicMerchantMapActivity activity;

    public MyLocationTapOverlay(MyElectronicMerchantMapActivity mapActivity, MapView mapView) {
        super(mapView);
        this.activity = mapActivity;
    }

    @Override
    protected final boolean dispatchTap() {
        this.activity.popupText.setBackgroundResource(ResourceUtil2.getIdentifier(this.activity.ins, "drawable", "cyber_electronic_popup"));
        this.activity.popupText.setText("我的位置");
        // Degrees are scaled by one million and truncated to int for GeoPoint: latitude 39.9151234
        // becomes 39915123.
        this.activity.pop.showPopup(MarkerIconFactory.getBitmapFromView(this.activity.popupText), new GeoPoint((int) (this.activity.locData.latitude * 1E6), (int) (this.activity.locData.longitude * 1E6)), 8);
        return true;
    }
}
