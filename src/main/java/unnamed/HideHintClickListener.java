/*
 * Click handler that stores the banner as hidden in MocamSettings and hides the banner layout at
 * once, so the view changes without waiting for the setting to be read again.
 */
package unnamed;

import android.view.View;

final class HideHintClickListener implements View.OnClickListener {
    HideHintClickListener(AppFragment fragment) {
        this.outer = fragment;
    }

    final AppFragment outer;

    @Override
    @SuppressWarnings("synthetic-access")
    public final void onClick(View v) {
        MocamSettings.getInstance(outer.activityContext).setShowBanner(false);
        outer.bannerLayout.setVisibility(View.GONE);
    }
}
