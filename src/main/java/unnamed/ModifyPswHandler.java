/*
 * Turns the results of the PIN-change request into updates on the modify screen. Message 8704
 * resets the stored error count, shows a toast and closes the screen. On any error the progress
 * indicator is dismissed first. Code 8466, or 8465 with a count of 10 or more, opens the
 * activity's error dialog. Code 8465 below that limit clears all three fields and shows a hint
 * built from the count. Code 8467 shows a failure toast, and every other code goes to the base
 * handler.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.cmcc.wallet.mocam.activity.SettingPswModifyActivity;

public final class ModifyPswHandler extends ShowToastTaskHandler {
    final SettingPswModifyActivity activity;

    public ModifyPswHandler(final SettingPswModifyActivity activity, final Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void handleMessage(final int what, final int errCount, final Object data) {
        // Any other message code leaves the progress indicator up, because it is dismissed only
        // inside this branch.
        if (8704 == what) {
            SettingPswModifyActivity.dismissProgress(this.activity);
            MocamSettings.getInstance(super.context).setErrCount(0);
            Toast.makeText((Context)this.activity, R.string.all_ok, Toast.LENGTH_SHORT).show();
            this.activity.finish();
        }
    }

    @Override
    public final void handleError(final int what, final int errCount, final Object data) {
        SettingPswModifyActivity.dismissProgress(this.activity);
        if (8466 == what) {
            SettingPswModifyActivity.showErrorDialog(this.activity);
        }
        else if (8465 == what) {
            if (errCount >= 10) {
                SettingPswModifyActivity.showErrorDialog(this.activity);
            }
            else {
                SettingPswModifyActivity.getOldPinView(this.activity).setVisibility(View.VISIBLE);
                SettingPswModifyActivity.getOldPinEdit(this.activity).setText((CharSequence)null);
                SettingPswModifyActivity.getNewPinEdit(this.activity).setText((CharSequence)null);
                SettingPswModifyActivity.getConfirmPinEdit(this.activity).setText((CharSequence)null);
                SettingPswModifyActivity.getOldPinEdit(this.activity).requestFocus();
                // The count is stored so that PswDialog, which reads it back with getErrCount, can
                // show the same number later. For example, errCount 4 is stored as 4 and passed to
                // getCountHint.
                MocamSettings.getInstance(super.context).setErrCount(errCount);
                final String countHint = SettingPswModifyActivity.getCountHint(this.activity, errCount);
                SettingPswModifyActivity.getOldPinView(this.activity).setText((CharSequence)countHint);
            }
        }
        else if (8467 == what) {
            Toast.makeText((Context)this.activity, R.string.set_psw_modify_fail, Toast.LENGTH_SHORT).show();
        }
        else {
            super.handleError(what, errCount, data);
        }
    }
}
