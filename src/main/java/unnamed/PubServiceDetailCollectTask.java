package unnamed;

import com.cmcc.wallet.mocam.activity.PubServiceDetailActivity;

/**
 * Action that follows the service shown on the detail screen.
 */
public final class PubServiceDetailCollectTask implements ActionCallback3 {
  final PubServiceDetailActivity activity;

  public PubServiceDetailCollectTask(PubServiceDetailActivity arg1) {
    super();
    this.activity = arg1;
  }

  @Override
  public void onAction() {
	  PubServiceDetailActivity.followServiceFor(this.activity);
  }
}
