/*
 * Click handler for the service entry. Unless a forced update intercepts the click, it tracks the
 * event, clears the new-service badge both on screen and in settings, and opens the public service
 * screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.cmcc.wallet.mocam.activity.PubServiceActivity;

final class ServiceEntryClickListener implements View.OnClickListener {
    ServiceEntryClickListener(AppFragment fragment) {
        this.outer = fragment;
    }

    final AppFragment outer;

    @Override
    @SuppressWarnings("synthetic-access")
    public final void onClick(View v) {
        if (this.outer.checkForceUpdate()) {
            return;
        }
        CalnenixTracker.trackEvent("service", "service", "index", "服务");
        this.outer.newServiceBadge.setVisibility(View.GONE);
        MocamSettings.getInstance(this.outer.activityContext).setServiceRedIcon(Boolean.valueOf(false));
        // The flag is read back only so it can be logged after being set to false.
        boolean hasNewService = MocamSettings.getInstance(this.outer.activityContext).isServiceRedIcon();
        Logger2.debug(AppFragment.TAG, "onClick hasNewService" + hasNewService);
        Intent intent = PubServiceActivity.createIntent(this.outer.activityContext);
        this.outer.startActivity(intent);
    }
}
