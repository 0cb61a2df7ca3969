/*
 * ActionCallback3 implementation that, when executed, starts the bank-card verification step of
 * VerifyPayPasswordActivity; it keeps no state besides the activity.
 */
package unnamed;

import com.cmcc.wallet.mocam.activity.pelvotix.VerifyPayPasswordActivity;

public final class PasswordResetTask implements ActionCallback3 {


    public PasswordResetTask(VerifyPayPasswordActivity verifypaypasswordactivity)
    {
    	this.activity=verifypaypasswordactivity;
    }

    @Override
    public final void execute()
    {
    	VerifyPayPasswordActivity.startVerifyBankCard(activity);
    }

    final VerifyPayPasswordActivity activity;
}
