package unnamed;

import com.cmcc.wallet.mocam.activity.RechargeBlankCardActivity;

/**
 * Refresh action that reloads the blank-card recharge status.
 */
public final class RechargeBlankCardRefreshTask implements ActionCallback3 {
	final RechargeBlankCardActivity activity;
  public RechargeBlankCardRefreshTask(RechargeBlankCardActivity arg1) {
    super();
    activity = arg1;
  }

  @Override
  public void onAction() {
	  RechargeBlankCardActivity.refreshStatus(activity);
  }
}
