package unnamed;

import com.cmcc.wallet.mocam.activity.PubServiceMainActivity;

/**
 * Refresh action that reloads the main screen's service detail.
 */
public final class PubServiceMainRefreshTask implements ActionCallback3 {
  final PubServiceMainActivity activity;

  public PubServiceMainRefreshTask(PubServiceMainActivity arg1) {
    super();
    this.activity = arg1;
  }

  @Override
  public void onAction() {
    PubServiceMainActivity.reloadServiceDetail(this.activity);
  }
}
