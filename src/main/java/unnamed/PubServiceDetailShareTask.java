/*
 * Action callback that asks the detail activity to unfollow its service when run, holding only the
 * activity reference.
 */
package unnamed;

import com.cmcc.wallet.mocam.activity.PubServiceDetailActivity;

public final class PubServiceDetailShareTask implements ActionCallback3 {
    final PubServiceDetailActivity activity;
    public PubServiceDetailShareTask(PubServiceDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onAction() {
        PubServiceDetailActivity.unfollowServiceFor(this.activity);
    }
}
