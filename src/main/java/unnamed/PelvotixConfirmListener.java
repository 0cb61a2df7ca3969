package unnamed;

import android.content.DialogInterface;

import com.cmcc.wallet.mocam.activity.pelvotix.IdentityVerificationActivity;

/** Confirming the "open your wallet account first" notice opens the identity verification. */
final class PelvotixConfirmListener implements DialogInterface.OnClickListener {
    final MyFragment fragment;

    PelvotixConfirmListener(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        fragment.startActivity(IdentityVerificationActivity.createIntent(fragment.activityContext));
    }
}
