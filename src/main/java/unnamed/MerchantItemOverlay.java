/*
 * Marker overlay for merchant points on the map activity's map. Tapping a marker writes its title
 * into the activity's popup text, renders the activity's popupInfo view to a bitmap through
 * MarkerIconFactory and shows it at the marker's point through the activity's popup. Tapping empty
 * map hides any open popup.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.talretix.coupon.map_activity.MyElectronicMerchantMapActivity;

public final class MerchantItemOverlay extends ItemizedOverlay {
    final MyElectronicMerchantMapActivity activity;

    public MerchantItemOverlay(MyElectronicMerchantMapActivity activity, Drawable drawable, MapView mapView) {
        super(drawable, mapView);
        this.activity = activity;
    }

    @Override
    public final boolean onTap(int index) {
        OverlayItem overlayItem = getItem(index);
        // The title must be written before the next line renders popupInfo, or the bitmap would
        // show the previous text.
        this.activity.popupText.setText(getItem(index).getTitle());
        Bitmap[] bitmaps = {MarkerIconFactory.getBitmapFromView(this.activity.popupInfo)};
        this.activity.pop.showPopup(bitmaps, overlayItem.getPoint(), 32);
        // Returning true marks the marker tap as handled.
        return true;
    }

    @Override
    public final boolean onTap(GeoPoint geoPoint, MapView mapView) {
        // The popup may not exist yet, so it is checked before hiding.
        if (this.activity.pop != null) {
            this.activity.pop.hidePop();
        }
        // Returns false so the map still handles taps that hit no marker.
        return false;
    }
}
