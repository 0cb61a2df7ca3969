/*
 * Click handler that opens the help screen from the settings screen, without closing the settings
 * screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.pelvotix.gtf.activity.TopSpeedHelpActivity;
import com.pelvotix.gtf.activity.TopSpeedHelpSettingActivity;

public final class SettingOpenHelpListener implements View.OnClickListener {
  final TopSpeedHelpSettingActivity activity;

  public SettingOpenHelpListener(TopSpeedHelpSettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    // The intent's context is the static instance, while the held activity launches it.
    Intent intent = new Intent();
    intent.setClass(TopSpeedHelpSettingActivity.instance, TopSpeedHelpActivity.class);
    this.activity.startActivity(intent);
  }

}
