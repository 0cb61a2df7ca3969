/*
 * Runs the banner activity's refresh once the service connection reports it is connected.
 */
package unnamed;

import com.cmcc.wallet.mocam.activity.BannerActivity;

public final class BannerRefreshCallback implements ActionCallback3 {
    final BannerActivity activity;

    public BannerRefreshCallback(BannerActivity baseactivity) {
        activity = baseactivity;
    }

    @Override
    public final void onConnected() {
        activity.refreshBanners();
    }
}
