/*
 * Handles the confirm button of the prompt that sends the user to real-name verification: it
 * closes the dialog, raises a global flag and opens the verification screen.
 */
package unnamed;

import com.pelvotix.credit_card.activity.ConfirmationRepayActivity;
import com.pelvotix.credit_card.config.ApplicationConfig;

// 前往实名后提示
public final class AuthenticationConfirmListener implements ConfirmAction {
    final ConfirmationRepayActivity activity;
    
    public AuthenticationConfirmListener(ConfirmationRepayActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onConfirm() {
		// 点击确定按钮，前往实名
		activity.dialog.dismiss();
		// The flag is raised before leaving so that RepayClickListener queries bound cards on
		// return and RepayInfoCallback then starts the repayment and clears the flag.
		ApplicationConfig.isGoToAuthentication = true;
		ApplicationConfig.creditCardCallback.callCertifyNameActivity(ConfirmationRepayActivity.instance);
	}
}
