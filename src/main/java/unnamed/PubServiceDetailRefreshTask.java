/*
 * Action callback that asks the detail activity to update its service information when run,
 * holding only the activity reference.
 */
package unnamed;

import com.cmcc.wallet.mocam.activity.PubServiceDetailActivity;

public final class PubServiceDetailRefreshTask implements ActionCallback3 {
  final PubServiceDetailActivity activity;

  public PubServiceDetailRefreshTask(PubServiceDetailActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public void onAction() {
    PubServiceDetailActivity.updateServiceInfoFor(this.activity);
  }
}
