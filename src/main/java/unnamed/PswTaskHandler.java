/*
 * Turns the results of the set-PIN request sent by PswConfirmListener into updates on the password
 * settings screen. Messages trigger a new PIN check with a toast. Errors either reopen the PIN
 * dialog or go to the base handler.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import com.cmcc.wallet.mocam.activity.SettingPswActivity;

public final class PswTaskHandler extends ShowToastTaskHandler {
    final SettingPswActivity activity;

    public PswTaskHandler(final SettingPswActivity activity, final Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void handleMessage(final int errorCode, final int n, final Object o) {
        // The progress indicator is dismissed and the stored count reset for every message code.
        // Only 8960 and 9216 trigger the check, and each shows its own toast.
        SettingPswActivity.dismissProgress(this.activity);
        MocamSettings.getInstance(this.activity).setErrCount(0);
        if (8960 == errorCode) {
            SettingPswActivity.triggerCheckPin(this.activity);
            Toast.makeText((Context)this.activity, R.string.set_psw_success_s, Toast.LENGTH_SHORT).show();
        }
        else if (9216 == errorCode) {
            SettingPswActivity.triggerCheckPin(this.activity);
            Toast.makeText((Context)this.activity, R.string.mo_cam_add_success, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void handleError(final int errorCode, final int n, final Object o) {
        SettingPswActivity.dismissProgress(this.activity);
        // Code 8466 reopens verified entry and leaves the stored count unchanged.
        if (8466 == errorCode) {
            SettingPswActivity.openPopup(this.activity).showVerifiedPinInput();
        }
        else if (8465 == errorCode) {
            // Code 8465 stores the count n first. At 10 or more it switches to verified entry.
            // Below that, for example n = 4, it shows the retry dialog with 4 formatted into the
            // hint.
            if (n >= 10) {
                MocamSettings.getInstance(this.activity).setErrCount(n);
                SettingPswActivity.openPopup(this.activity).showVerifiedPinInput();
            }
            else {
                MocamSettings.getInstance(this.activity).setErrCount(n);
                SettingPswActivity.openPopup(this.activity).showPinRetry(n);
            }
        }
        else {
            super.handleError(errorCode, n, o);
        }
    }
}
