package unnamed;

import com.cmcc.wallet.mocam.activity.PubServiceDetailActivity;

/**
 * Despite its name, this action unfollows the service shown on the detail screen.
 */
public final class PubServiceDetailShareTask implements ActionCallback3 {
    final PubServiceDetailActivity activity;
    public PubServiceDetailShareTask(PubServiceDetailActivity arg1) {
        super();
        this.activity = arg1;
    }

    @Override
    public void onAction() {
        PubServiceDetailActivity.unfollowServiceFor(this.activity);
    }
}
