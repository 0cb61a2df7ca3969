/*
 * Deferred action that calls the public-service screen's onLoadData when its call runs, unlike
 * PubServiceRefreshAction, which calls onRefresh.
 */
package unnamed;

import com.cmcc.wallet.mocam.activity.AllPubServiceActivity;

public final class PubServiceReloadAction implements ActionCallback3 {
    final AllPubServiceActivity activity;

    public PubServiceReloadAction(AllPubServiceActivity allPubServiceActivity) {
        this.activity = allPubServiceActivity;
    }

    @Override
    public final void call() {
        this.activity.onLoadData();
    }
}
