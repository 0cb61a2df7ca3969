/*
 * Click handler whose only work is to have the transfer screen send its account request through
 * the static sendAccountRequest helper.
 */
package unnamed;

import android.view.View;

import com.talretix.coupon.main_activity.MyElectronicTransferActivity;

public final class TransferOnClickListener
  implements View.OnClickListener
{
  final MyElectronicTransferActivity activity;

  public TransferOnClickListener(MyElectronicTransferActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    MyElectronicTransferActivity.sendAccountRequest(this.activity);
  }
}
