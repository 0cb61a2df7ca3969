/*
 * Click listener that asks the info activity to query other branches, passing the current
 * merchant's title as the search value.
 */
package unnamed;

import android.view.View;

import com.talretix.coupon.map_activity.ElectronicMerchantInfoActivity;

public final class MerchantLocationClickListener
  implements View.OnClickListener
{
  final ElectronicMerchantInfoActivity activity;

  public MerchantLocationClickListener(ElectronicMerchantInfoActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    ElectronicMerchantInfoActivity.queryOtherBranches(this.activity, ElectronicMerchantInfoActivity.getMerchant(this.activity).getTitle());
  }
}
