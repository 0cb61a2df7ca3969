/*
 * Handles taps on the merchant markers of the all-merchant map. A marker tap records that item as
 * the activity's selected item, writes its title into the activity's popup text view, draws that
 * view into a bitmap and shows it at the marker's point. A tap anywhere else on the map hides the
 * popup.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.talretix.coupon.map_activity.MyElectronicAllMerchantMapActivity;

public final class AllMerchantItemizedOverlay extends ItemizedOverlay
{
  final MyElectronicAllMerchantMapActivity activity;

  //构造函数
  public AllMerchantItemizedOverlay(MyElectronicAllMerchantMapActivity activity, Drawable drawable, MapView mapView)
  {
    super(drawable, mapView);
    this.activity = activity;
  }

  //处理当点击事件
  @Override
  public final boolean onTap(int index)
  {
    OverlayItem item = getItem(index);
    MyElectronicAllMerchantMapActivity.setSelectedItem(this.activity, item);
    MyElectronicAllMerchantMapActivity.getPopupText(this.activity).setText(getItem(index).getTitle());
    // The title is set first so that the bitmap taken from the popup view already shows the new
    // text.
    Bitmap[] bitmaps = { MarkerIconFactory.getBitmapFromView(MyElectronicAllMerchantMapActivity.getPopupView(this.activity)) };
    MyElectronicAllMerchantMapActivity.getPopupOverlay(this.activity).showPopup(bitmaps, item.getPoint(), 32);
    // Returning true marks the marker tap as handled.
    return true;
  }

  @Override
  public final boolean onTap(GeoPoint point, MapView mapView)
  {
    if (MyElectronicAllMerchantMapActivity.getPopupOverlay(this.activity) != null)
    {
      MyElectronicAllMerchantMapActivity.getPopupOverlay(this.activity).hidePop();
    }
    // Returning false leaves the map tap unconsumed, so other handling still runs.
    return false;
  }
}
