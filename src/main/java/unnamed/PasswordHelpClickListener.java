/*
 * Click listener for VerifyPayPasswordActivity that only shows the default waiting dialog, using
 * the context taken from the activity; the clicked view is ignored.
 */
package unnamed;

import android.view.View;

import com.cmcc.wallet.mocam.activity.pelvotix.VerifyPayPasswordActivity;

public final class PasswordHelpClickListener implements android.view.View.OnClickListener {

	public PasswordHelpClickListener(final VerifyPayPasswordActivity verifypaypasswordactivity) {
		this.activity=verifypaypasswordactivity;
	}

    @Override
    public final void onClick(View view)
    {
        CommonUtil2.showDefaultWaitingDialog(VerifyPayPasswordActivity.getContext(activity));
    }

    final VerifyPayPasswordActivity activity;
}
