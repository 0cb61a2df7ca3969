/*
 * ActionCallback3 implementation whose execute() runs VerifyPayPasswordActivity's confirm step,
 * the same call the confirm button and the keyboard action make.
 */
package unnamed;

import com.cmcc.wallet.mocam.activity.pelvotix.VerifyPayPasswordActivity;

public final class PasswordSubmitTask implements ActionCallback3 {


    public PasswordSubmitTask(VerifyPayPasswordActivity verifypaypasswordactivity)
    {
    	this.activity=verifypaypasswordactivity;
    }

    @Override
    public final void execute()
    {
    	VerifyPayPasswordActivity.onConfirmClicked(activity);
    }

    final VerifyPayPasswordActivity activity;
}
