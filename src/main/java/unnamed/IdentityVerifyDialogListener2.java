/*
 * Dialog button listener that starts the identity verification screen from the fragment, whichever
 * button it is attached to. It does not dismiss the dialog itself, unlike the password listeners.
 */
package unnamed;

import android.content.DialogInterface;

import com.cmcc.wallet.mocam.activity.pelvotix.IdentityVerificationActivity;

final class IdentityVerifyDialogListener2 implements DialogInterface.OnClickListener {
    IdentityVerifyDialogListener2(AppFragment fragment) {
        this.outer = fragment;
    }

    final AppFragment outer;

    @Override
    @SuppressWarnings("synthetic-access")
    public final void onClick(DialogInterface dialog, int which) {
        outer.startActivity(IdentityVerificationActivity.createIntent(outer.activityContext));
    }
}
