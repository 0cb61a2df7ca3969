/*
 * Reads transfer settings from the activity's last response map, fills in defaults where values
 * are missing, and opens the auto-set screen with the three values as string extras.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import com.talretix.coupon.main_activity.ElectronicTransferAutoSetActivity;
import com.talretix.coupon.main_activity.MyElectronicTransferActivity;

public final class AutoSetCallback
  implements ResultCallback5
{
  final MyElectronicTransferActivity activity;

  public AutoSetCallback(MyElectronicTransferActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onComplete()
  {
    String transType = (String)this.activity.responseData.get("BODY/TRANSTYP");
    String bonusRate = (String)this.activity.responseData.get("BODY/TRANSBONRAT");
    String transDay = (String)this.activity.responseData.get("BODY/TRANSDAY");
    // An absent or empty day becomes "1" and an absent or empty rate becomes "9.5". The type has
    // no default and can be passed on as null.
    if ((transDay == null) || (transDay.length() == 0))
      transDay = "1";
    if ((bonusRate == null) || (bonusRate.length() == 0))
      bonusRate = "9.5";
    Intent intent = new Intent();
    Bundle bundle = new Bundle();
    bundle.putString("transtyp", transType);
    bundle.putString("transbonrat", bonusRate);
    bundle.putString("transday", transDay);
    intent.putExtras(bundle);
    // The target class is bound to the activity's static instance, while startActivity runs on the
    // captured activity.
    intent.setClass(MyElectronicTransferActivity.getInstance(), ElectronicTransferAutoSetActivity.class);
    this.activity.startActivity(intent);
  }
}
