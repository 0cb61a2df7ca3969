/*
 * Dialog button listener that starts the password change screen in mode 1 for a result under
 * request code 2, then dismisses the dialog; the result comes back through the fragment's
 * onActivityResult.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.cmcc.wallet.mocam.activity.pelvotix.PasswordChangeActivity;

final class PasswordChangeDialogListener2 implements DialogInterface.OnClickListener {
    PasswordChangeDialogListener2(AppFragment fragment) {
        this.outer = fragment;
    }

    final AppFragment outer;

    @Override
    @SuppressWarnings("synthetic-access")
    public final void onClick(DialogInterface dialog, int which) {
        Intent intent = PasswordChangeActivity.createIntent(outer.getActivity(), 1);
        outer.startActivityForResult(intent, 2);
        dialog.dismiss();
    }
}
