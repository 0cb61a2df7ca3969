/*
 * Confirm handler for the certification prompt built by ResponseCallback2. It dismisses that
 * dialog, then passes the transfer screen's static instance to the configured electronic callback
 * to start certification.
 */
package unnamed;

import com.talretix.coupon.config.ApplicationConfig;
import com.talretix.coupon.main_activity.MyElectronicTransferActivity;

final class CertifyOkCallback
  implements ConfirmCallback
{
  final ResponseCallback2 parent;

  CertifyOkCallback(ResponseCallback2 parent)
  {
    this.parent = parent;
  }

  @Override
  public final void onConfirm()
  {
    MyElectronicTransferActivity.getPayCallback(this.parent.activity).dismiss();
    ApplicationConfig.electronicCallback.callCertifyNameActivity(MyElectronicTransferActivity.getInstance());
  }
}
