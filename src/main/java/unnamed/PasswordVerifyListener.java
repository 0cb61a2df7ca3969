package unnamed;

import android.content.DialogInterface;

import com.cmcc.wallet.mocam.activity.pelvotix.PasswordSetResetActivity;

/** The "reset your payment password" prompt: opens set/reset; onActivityResult (1) follows. */
final class PasswordVerifyListener implements DialogInterface.OnClickListener {
    final MyFragment fragment;

    PasswordVerifyListener(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        fragment.startActivityForResult(PasswordSetResetActivity.createIntentFromInt(fragment.activityContext, 2), 1);
    }
}
