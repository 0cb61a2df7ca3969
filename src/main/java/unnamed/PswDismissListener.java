/*
 * Cancel handler for the PIN dialog, for example the back key. It does the same as the cancel
 * button: re-enables the PIN row and dismisses the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import com.cmcc.wallet.mocam.activity.SettingPswActivity;

final class PswDismissListener implements DialogInterface.OnCancelListener {
    final PswDialog dialog;

    PswDismissListener(final PswDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onCancel(final DialogInterface dialogInterface) {
        SettingPswActivity.getPinLayout(this.dialog.activity).setClickable(true);
        dialogInterface.dismiss();
    }
}
