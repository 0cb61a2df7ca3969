/*
 * ActionCallback3 implementation that, on execute(), starts submitting the pay password through
 * VerifyPayPasswordActivity.startSubmitPayPassword.
 */
package unnamed;

import com.cmcc.wallet.mocam.activity.pelvotix.VerifyPayPasswordActivity;

public final class PasswordVerifyTask implements ActionCallback3 {


    public PasswordVerifyTask(VerifyPayPasswordActivity verifypaypasswordactivity)
    {
    	this.activity=verifypaypasswordactivity;
    }

    @Override
    public final void execute()
    {
    	VerifyPayPasswordActivity.startSubmitPayPassword(activity);
    }

    final VerifyPayPasswordActivity activity;
}
