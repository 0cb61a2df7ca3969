/*
 * Click handler that closes the transfer screen by finishing the instance the activity class holds
 * statically, rather than the captured field.
 */
package unnamed;

import android.view.View;

import com.talretix.coupon.main_activity.MyElectronicTransferActivity;

public final class CloseOnClickListener
  implements View.OnClickListener
{
  final MyElectronicTransferActivity activity;

  public CloseOnClickListener(MyElectronicTransferActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    MyElectronicTransferActivity.getInstance().finish();
  }
}
