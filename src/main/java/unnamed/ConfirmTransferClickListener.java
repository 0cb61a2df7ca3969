/*
 * Click handler that confirms a transfer. It first writes the currently chosen discount rate into
 * the electronic info's status, then sends the payment-initiation request with that same rate.
 */
package unnamed;

import android.view.View;

import com.talretix.coupon.main_activity.MyElectronicTransferActivity;

public final class ConfirmTransferClickListener
  implements View.OnClickListener
{
  final MyElectronicTransferActivity activity;

  public ConfirmTransferClickListener(MyElectronicTransferActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    MyElectronicTransferActivity.getElectronicInfo(this.activity).setStatus(MyElectronicTransferActivity.getDiscountRate(this.activity));
    MyElectronicTransferActivity.sendInitPayment(this.activity, MyElectronicTransferActivity.getDiscountRate(this.activity));
  }
}
