/*
 * Dialog button handler on the set or reset screen that exits the whole app through the
 * application object; it ignores which button was pressed.
 */
package unnamed;

import android.content.DialogInterface;

import com.cmcc.wallet.mocam.activity.pelvotix.PasswordSetResetActivity;

public final class PasswordSetDialogListener implements DialogInterface.OnClickListener {
    final PasswordSetResetActivity activity;

    public PasswordSetDialogListener(PasswordSetResetActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.activity.getMocamApp().exitApp();
    }
}
