/*
 * Negative button of the PIN dialog: makes the PIN row clickable again and closes the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import com.cmcc.wallet.mocam.activity.SettingPswActivity;

final class PswCancelListener implements DialogInterface.OnClickListener {
    final PswDialog dialog;

    PswCancelListener(final PswDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        // PswResultRunnable makes the row unclickable while the dialog is shown, so skipping this
        // would leave the row dead after a cancel.
        SettingPswActivity.getPinLayout(this.dialog.activity).setClickable(true);
        dialogInterface.dismiss();
    }
}
