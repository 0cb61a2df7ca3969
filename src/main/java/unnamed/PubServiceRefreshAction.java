/*
 * Deferred action that calls the public-service screen's onRefresh when its call runs.
 */
package unnamed;

import com.cmcc.wallet.mocam.activity.AllPubServiceActivity;

public final class PubServiceRefreshAction implements ActionCallback3 {
    final AllPubServiceActivity activity;

    public PubServiceRefreshAction(AllPubServiceActivity allPubServiceActivity) {
        this.activity = allPubServiceActivity;
    }

    @Override
    public final void call() {
        this.activity.onRefresh();
    }
}
