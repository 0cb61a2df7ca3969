/*
 * Action callback that reloads the service detail on the main activity when run, holding only the
 * activity reference.
 */
package unnamed;

import com.cmcc.wallet.mocam.activity.PubServiceMainActivity;

public final class PubServiceMainRefreshTask implements ActionCallback3 {
  final PubServiceMainActivity activity;

  public PubServiceMainRefreshTask(PubServiceMainActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public void onAction() {
    PubServiceMainActivity.reloadServiceDetail(this.activity);
  }
}
