/*
 * Action callback that asks the service list activity to fetch its followed services when run.
 */
package unnamed;

import com.cmcc.wallet.mocam.activity.PubServiceActivity;

public final class PubServiceRefreshTask implements ActionCallback3 {
  final PubServiceActivity activity;

  public PubServiceRefreshTask(PubServiceActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public void onAction() {
    PubServiceActivity.fetchFollowedServicesFor(this.activity);
  }
}
