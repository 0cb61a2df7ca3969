/*
 * Action callback that asks the detail activity to follow its service when run; it keeps no state
 * other than the activity reference.
 */
package unnamed;

import com.cmcc.wallet.mocam.activity.PubServiceDetailActivity;

public final class PubServiceDetailCollectTask implements ActionCallback3 {
  final PubServiceDetailActivity activity;

  public PubServiceDetailCollectTask(PubServiceDetailActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public void onAction() {
	  PubServiceDetailActivity.followServiceFor(this.activity);
  }
}
