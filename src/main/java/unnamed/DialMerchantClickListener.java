/*
 * Opens the phone dialer with the merchant's number when a view is clicked. When the number is
 * missing, a short toast shows instead.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.talretix.coupon.map_activity.ElectronicMerchantInfoActivity;

public final class DialMerchantClickListener
  implements View.OnClickListener
{
  final ElectronicMerchantInfoActivity activity;

  public DialMerchantClickListener(ElectronicMerchantInfoActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    //拨打电话
    String phone = ElectronicMerchantInfoActivity.getMerchant(this.activity).getShopName();
    // A null, empty or whitespace-only value counts as no number. A number that passes is put into
    // the tel: URI untrimmed.
    if ((phone != null) && (!"".equals(phone.trim())))
    {
      // ACTION_DIAL only fills in the dialer; the user still has to place the call.
      Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + phone));
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      this.activity.startActivity(intent);
    }
    else
    {
      Toast.makeText(this.activity.getApplicationContext(), "商家没有电话号码", Toast.LENGTH_SHORT).show();
    }
  }
}
