/*
 * Action callback that asks the blank-card recharge activity to refresh its status when run,
 * holding only that activity reference.
 */
package unnamed;

import com.cmcc.wallet.mocam.activity.RechargeBlankCardActivity;

public final class RechargeBlankCardRefreshTask implements ActionCallback3 {
	final RechargeBlankCardActivity activity;
  public RechargeBlankCardRefreshTask(RechargeBlankCardActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public void onAction() {
	  RechargeBlankCardActivity.refreshStatus(activity);
  }
}
