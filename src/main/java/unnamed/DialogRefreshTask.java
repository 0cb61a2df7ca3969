/*
 * On confirm, dismisses the activity's dialog first, then asks the activity to close the top-speed
 * payment.
 */
package unnamed;

import com.pelvotix.gtf.activity.TopSpeedHelpSettingActivity;

public final class DialogRefreshTask implements CloseAction {
  final TopSpeedHelpSettingActivity activity;

  public DialogRefreshTask(TopSpeedHelpSettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onConfirm() {
    this.activity.dialog.dismiss();
    this.activity.requestCloseTopSpeedPayment();
  }

}
