package unnamed;

import android.content.DialogInterface;

import com.cmcc.wallet.mocam.activity.pelvotix.PasswordChangeActivity;

/** The "set your payment password" prompt: opens the change screen; onActivityResult (2) follows. */
final class PasswordSetupListener implements DialogInterface.OnClickListener {
    final MyFragment fragment;

    PasswordSetupListener(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        fragment.startActivityForResult(PasswordChangeActivity.createIntent(fragment.activityContext, 2), 2);
    }
}
