/*
 * Retry action for the banner screen: shows the list again, hides the error view and starts a new
 * refresh, undoing what the error path hid.
 */
package unnamed;

import android.view.View;

import com.cmcc.wallet.mocam.activity.BannerActivity;

public final class BannerShowClickListener implements android.view.View.OnClickListener {
    final BannerActivity activity;

    public BannerShowClickListener(BannerActivity baseactivity) {
        activity = baseactivity;
    }

    @Override
    public final void onClick(View view) {
        activity.listView.setVisibility(View.VISIBLE);
        BannerActivity.getErrorView(activity).setVisibility(View.GONE);
        activity.listView.startRefresh();
    }
}
