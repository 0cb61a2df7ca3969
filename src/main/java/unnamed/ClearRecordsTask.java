/*
 * After confirmation, deletes every stored record through the activity's database helper, finishes
 * the activity, then reports the clearing through the static onRecordsCleared hook.
 */
package unnamed;

import com.pelvotix.gtf.activity.TopSpeedHelpSettingActivity;

public final class ClearRecordsTask implements ActionCallback2 {
  final TopSpeedHelpSettingActivity activity;

  public ClearRecordsTask(TopSpeedHelpSettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onCallback() {
    TopSpeedHelpSettingActivity.getDbHelper(this.activity).deleteAllRecond();
    this.activity.finish();
    TopSpeedHelpSettingActivity.onRecordsCleared();
  }

}
