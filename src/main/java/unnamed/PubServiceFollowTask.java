package unnamed;

import com.cmcc.wallet.mocam.activity.PubServiceActivity;

/**
 * Despite its name, this action unfollows the service id captured at construction.
 */
public final class PubServiceFollowTask implements ActionCallback3 {
	final PubServiceActivity activity;
	final long serviceId;
  public PubServiceFollowTask(PubServiceActivity arg1, long arg2) {
    super();
    activity = arg1;
    serviceId = arg2;
  }

  @Override
  public void onAction() {
    PubServiceActivity.unfollowServiceFor(activity, serviceId);
  }

}
