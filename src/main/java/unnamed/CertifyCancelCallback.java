/*
 * Cancel handler for the certification prompt built by ResponseCallback2. It only dismisses the
 * dialog stored on that callback's activity.
 */
package unnamed;

import com.talretix.coupon.main_activity.MyElectronicTransferActivity;

final class CertifyCancelCallback
  implements CancelCallback2
{
  final ResponseCallback2 parent;

  CertifyCancelCallback(ResponseCallback2 parent)
  {
    this.parent = parent;
  }

  @Override
  public final void onCancel()
  {
    MyElectronicTransferActivity.getPayCallback(this.parent.activity).dismiss();
  }
}
