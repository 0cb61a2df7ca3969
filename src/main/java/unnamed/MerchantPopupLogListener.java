/*
 * Popup click listener for the merchant map that only writes a verbose log line under the "click"
 * tag when the popup is tapped.
 */
package unnamed;

import android.util.Log;

import com.baidu.mapapi.map.PopupClickListener;
import com.talretix.coupon.map_activity.MyElectronicMerchantMapActivity;

public final class MerchantPopupLogListener
  implements PopupClickListener
{
  final MyElectronicMerchantMapActivity activity;

  public MerchantPopupLogListener(MyElectronicMerchantMapActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClickedPopup(int index)
  {
    Log.v("click", "clickapoapo");
  }
}
