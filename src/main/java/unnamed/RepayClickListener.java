/*
 * Routes a tap on the repay control. Right after a real-name verification trip it reloads the
 * bound cards; otherwise it starts the normal repayment click flow.
 */
package unnamed;

import android.view.View;

import com.pelvotix.credit_card.activity.ConfirmationRepayActivity;
import com.pelvotix.credit_card.config.ApplicationConfig;

// 点击还款
public final class RepayClickListener implements View.OnClickListener {
	final ConfirmationRepayActivity activity;
    
    public RepayClickListener(ConfirmationRepayActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {

		// The flag is raised by AuthenticationConfirmListener and cleared at the end of
		// RepayInfoCallback.
		if (ApplicationConfig.isGoToAuthentication) {
			// 去实名认证,查询绑定卡列表
			activity.queryBindCards();
		} else {
			// 点击还款触发的
			ConfirmationRepayActivity.onRepayClick(activity);
		}

	}
}
