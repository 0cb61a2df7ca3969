package unnamed;

import android.view.View;

import com.cmcc.wallet.mocam.activity.pelvotix.IdentityVerificationActivity;

/** The "verify your identity" link of a real-name user not yet verified. */
final class AuthClickListener implements View.OnClickListener {
    final MyFragment fragment;

    private AuthClickListener(MyFragment fragment) {
        this.fragment = fragment;
    }

    AuthClickListener(MyFragment fragment, byte ignored) {
        this(fragment);
    }

    @Override
    public final void onClick(View v) {
        fragment.startActivity(IdentityVerificationActivity.createIntent(fragment.activityContext));
    }
}
