/*
 * Click listener that ignores the clicked view and calls the activity's static simulateKey with
 * key code 82.
 */
package unnamed;

import android.view.View;

import com.talretix.coupon.map_activity.MyElectronicMerchantMapActivity;

public final class MenuKeyClickListener
  implements View.OnClickListener
{
  final MyElectronicMerchantMapActivity activity;

  public MenuKeyClickListener(MyElectronicMerchantMapActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    MyElectronicMerchantMapActivity.simulateKey(82);
  }
}
