/*
 * On cancel, dismisses the dialog held in the activity's dialog field; nothing else changes.
 */
package unnamed;

import com.pelvotix.gtf.activity.TopSpeedHelpSettingActivity;

public final class DialogDismissTask implements DialogDismissAction {
  final TopSpeedHelpSettingActivity activity;

  public DialogDismissTask(TopSpeedHelpSettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onCancel() {
    this.activity.dialog.dismiss();
  }

}
