/*
 * Opens the banner screen on click unless a forced update intercepts it, records a tracking event,
 * and clears the centre-activity flag in settings once the screen has been started.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.cmcc.wallet.mocam.activity.BannerActivity;

final class BannerClickListener2 implements View.OnClickListener {
    BannerClickListener2(AppFragment fragment) {
        this.outer = fragment;
    }

    final AppFragment outer;

    @Override
    @SuppressWarnings("synthetic-access")
    public final void onClick(View v) {
        // When checkForceUpdate returns true the click stops here, so nothing is tracked or
        // opened.
        if (this.outer.checkForceUpdate()) {
            return;
        }
        CalnenixTracker.trackEvent("banner", "application", "app_banner", "活动中心");
        Intent intent = BannerActivity.createIntent(this.outer.activityContext);
        this.outer.startActivity(intent);
        MocamSettings.getInstance(this.outer.activityContext).setCenterActivity(false);
    }
}
