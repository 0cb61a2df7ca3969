/*
 * Handles the activation button click. The first click after the activity is created always goes
 * through. Later clicks go through only when more than a minute has passed since the stored click
 * time. An accepted click stores the current time, clears the created flag and shows the progress
 * dialog with the activity's need-activated value.
 */
package unnamed;

import android.view.View;

import com.cmcc.wallet.mocam.activity.WhatsNewAcitivty;

public final class ActivateWalletClickListener implements View.OnClickListener {

    final WhatsNewAcitivty activity;

    public ActivateWalletClickListener(WhatsNewAcitivty activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Example: with a stored time of 1,000,000 ms, a click at 1,059,000 gives a gap of 59,000
        // and is ignored, while one at 1,061,000 gives 61,000 and passes; a gap of exactly 60,000
        // is also ignored.
        long lastClickTime = MocamSettings.getInstance(activity.mContext).getLongSetting("enter_mocam_last_click_time");
        long now = System.currentTimeMillis();
        // The first click skips the throttle but stores its click time, so the next click is
        // measured against it.
        if (activity.isCreated) {
            MocamSettings.getInstance(activity.mContext).putLongSetting("enter_mocam_last_click_time", now);
            Logger2.error("WhatsNewAcitivty", "\u6FC0\u6D3B\u548C\u5305");
            // Clearing the flag sends every later click through the one-minute check.
            activity.isCreated = false;
            WhatsNewAcitivty.showProgressDialog(activity, WhatsNewAcitivty.getNeedActivated(activity));
        } else if (now - lastClickTime > 60000L)
        {
            // Later clicks are only accepted once a minute
            MocamSettings.getInstance(activity.mContext).putLongSetting("enter_mocam_last_click_time", now);
            Logger2.error("WhatsNewAcitivty", "\u6FC0\u6D3B\u548C\u5305");
            activity.isCreated = false;
            WhatsNewAcitivty.showProgressDialog(activity, WhatsNewAcitivty.getNeedActivated(activity));
        }
    }
}
