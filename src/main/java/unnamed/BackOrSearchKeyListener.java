/*
 * Dialog key listener holding a TopSpeedHelpSettingActivity; it blocks two hardware keys and
 * leaves all other keys to the dialog's default handling.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.pelvotix.gtf.activity.TopSpeedHelpSettingActivity;

public final class BackOrSearchKeyListener implements DialogInterface.OnKeyListener {
  final TopSpeedHelpSettingActivity activity;

  public BackOrSearchKeyListener(TopSpeedHelpSettingActivity activity) {
    this.activity = activity;
  }

  // consumes the search (84) and back (4) keys so the dialog stays open
  @Override
  public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
    if ((84 == keyCode) || (4 == keyCode)) {
      return true;
    }
    // The event action is never checked, so both key-down and key-up of those two keys are
    // swallowed.
    return false;
  }

}
