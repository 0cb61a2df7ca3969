/*
 * Dialog button listener that starts the password set/reset screen with argument 1 for a result
 * under request code 1, then dismisses the dialog. Request code 1 keeps its result apart from the
 * password change flow, which uses 2.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.cmcc.wallet.mocam.activity.pelvotix.PasswordSetResetActivity;

final class PasswordSetResetDialogListener implements DialogInterface.OnClickListener {
    PasswordSetResetDialogListener(AppFragment fragment) {
        this.outer = fragment;
    }

    final AppFragment outer;

    @Override
    @SuppressWarnings("synthetic-access")
    public final void onClick(DialogInterface dialog, int which) {
        Intent intent = PasswordSetResetActivity.createIntentFromInt(outer.getActivity(), 1);
        outer.startActivityForResult(intent, 1);
        dialog.dismiss();
    }
}
