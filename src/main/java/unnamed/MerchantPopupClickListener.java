/*
 * Popup click listener for the merchant info map; onClickedPopup ignores the index, so a tap on
 * the popup does nothing.
 */
package unnamed;

import com.baidu.mapapi.map.PopupClickListener;
import com.talretix.coupon.map_activity.ElectronicMerchantInfoActivity;

public final class MerchantPopupClickListener
  implements PopupClickListener
{
  final ElectronicMerchantInfoActivity activity;

  public MerchantPopupClickListener(ElectronicMerchantInfoActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClickedPopup(int index)
  {
  }
}
