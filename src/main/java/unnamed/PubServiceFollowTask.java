/*
 * Action callback that, when run, asks the service list activity to unfollow the service whose id
 * was captured at construction.
 */
package unnamed;

import com.cmcc.wallet.mocam.activity.PubServiceActivity;

public final class PubServiceFollowTask implements ActionCallback3 {
	final PubServiceActivity activity;
	final long serviceId;
  public PubServiceFollowTask(PubServiceActivity activity, long serviceId) {
    super();
    this.activity = activity;
    this.serviceId = serviceId;
  }

  @Override
  public void onAction() {
    PubServiceActivity.unfollowServiceFor(activity, serviceId);
  }

}
