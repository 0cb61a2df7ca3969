/*
 * Handles taps on the merchant marker of the merchant info map. A marker tap shows the title of
 * the tapped item in a popup bitmap drawn from the activity's popup view. A map tap outside the
 * markers hides that popup.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.talretix.coupon.map_activity.ElectronicMerchantInfoActivity;

public final class MerchantItemizedOverlay extends ItemizedOverlay
{
  final ElectronicMerchantInfoActivity activity;

  public MerchantItemizedOverlay(ElectronicMerchantInfoActivity activity, Drawable drawable, MapView mapView)
  {
    //构造函数调用
    super(drawable, mapView);
    this.activity = activity;
  }

  //处理当点击事件
  @Override
  public final boolean onTap(int index)
  {
    //获取在当前索引处的OverlayItem
    OverlayItem item = getItem(index);
    //更改标题
    ElectronicMerchantInfoActivity.getPopupText(this.activity).setText(getItem(index).getTitle());
    //显示泡
    Bitmap[] bitmaps = { MarkerIconFactory.getBitmapFromView(ElectronicMerchantInfoActivity.getPopupView(this.activity)) };
    // The text set above is drawn into the bitmap, so that step must come before this call.
    ElectronicMerchantInfoActivity.getPopupOverlay(this.activity).showPopup(bitmaps, item.getPoint(), 32);
    // Returning true consumes the marker tap.
    return true;
  }

  @Override
  public final boolean onTap(GeoPoint point, MapView mapView)
  {
    if (ElectronicMerchantInfoActivity.getPopupOverlay(this.activity) != null)
    {
      ElectronicMerchantInfoActivity.getPopupOverlay(this.activity).hidePop();
    }
    // Returning false lets the map keep handling the tap after the popup is hidden.
    return false;
  }
}
