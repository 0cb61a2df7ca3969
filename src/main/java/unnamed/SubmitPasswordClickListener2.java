/*
 * Click listener that runs VerifyPayPasswordActivity's confirm step on any click, the same call
 * made by the keyboard done action and by PasswordSubmitTask.
 */
package unnamed;

import android.view.View;

import com.cmcc.wallet.mocam.activity.pelvotix.VerifyPayPasswordActivity;

public final class SubmitPasswordClickListener2 implements android.view.View.OnClickListener {

    public SubmitPasswordClickListener2(VerifyPayPasswordActivity verifypaypasswordactivity)
    {
    	this.activity=verifypaypasswordactivity;
    }

    @Override
    public final void onClick(View view)
    {
    	VerifyPayPasswordActivity.onConfirmClicked(activity);
    }

    final VerifyPayPasswordActivity activity;
}
