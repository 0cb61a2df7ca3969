/*
 * Opens ElectronicofMerchantActivity for the current merchant. The merchant object is serialized
 * into the activity's extras bundle under "myElectronicMerchantInfo", and that bundle is copied
 * into the intent.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.talretix.coupon.main_activity.ElectronicofMerchantActivity;
import com.talretix.coupon.map_activity.ElectronicMerchantInfoActivity;

public final class OpenMerchantClickListener
  implements View.OnClickListener
{
  final ElectronicMerchantInfoActivity activity;

  public OpenMerchantClickListener(ElectronicMerchantInfoActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    Intent intent = new Intent();
    ElectronicMerchantInfoActivity.getExtras(this.activity).putSerializable("myElectronicMerchantInfo", ElectronicMerchantInfoActivity.getMerchant(this.activity));
    intent.putExtras(ElectronicMerchantInfoActivity.getExtras(this.activity));
    // The static currentInstance is used as the package context here, not the listener's own
    // activity field.
    intent.setClass(ElectronicMerchantInfoActivity.currentInstance, ElectronicofMerchantActivity.class);
    this.activity.startActivity(intent);
  }
}
