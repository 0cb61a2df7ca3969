/*
 * Popup click listener for the all-merchant map; onClickedPopup does nothing with the index, so a
 * tap on the popup has no effect.
 */
package unnamed;

import com.baidu.mapapi.map.PopupClickListener;
import com.talretix.coupon.map_activity.MyElectronicAllMerchantMapActivity;

public final class AllMerchantPopupClickListener
  implements PopupClickListener
{
  final MyElectronicAllMerchantMapActivity activity;

  public AllMerchantPopupClickListener(MyElectronicAllMerchantMapActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClickedPopup(int index)
  {
  }
}
