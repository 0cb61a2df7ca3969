/*
 * Main-thread step that follows PswCheckTask. A state of 1 triggers the PIN check and shows a
 * toast. Any other state opens the popup in verified entry mode and makes the PIN row unclickable
 * until a dialog listener re-enables it. Both paths clear the checking flag.
 */
package unnamed;

import android.widget.Toast;

import com.cmcc.wallet.mocam.activity.SettingPswActivity;

final class PswResultRunnable implements Runnable {
    final PswCheckTask parent;
    final int resultCode;

    PswResultRunnable(final PswCheckTask parent, final int resultCode) {
        this.parent = parent;
        this.resultCode = resultCode;
    }

    @Override
    public final void run() {
        if (1 == this.resultCode) {
            SettingPswActivity.triggerCheckPin(this.parent.activity);
            Toast.makeText(this.parent.activity, R.string.mo_cam_add_success, Toast.LENGTH_SHORT).show();
        }
        else {
            SettingPswActivity.openPopup(this.parent.activity).showVerifiedPinInput();
            SettingPswActivity.getPinLayout(this.parent.activity).setClickable(false);
        }
        SettingPswActivity.clearChecking(this.parent.activity);
    }
}
