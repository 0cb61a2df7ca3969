/*
 * Done button of the last help condition page: finishes it after logging an event that reuses the
 * clear-cache exit name with a different label.
 */
package unnamed;

import android.view.View;

import com.cmcc.wallet.mocam.activity.BaseConditionActivity4;

public final class ConditionPage4DoneListener implements android.view.View.OnClickListener {
    final BaseConditionActivity4 activity;

    public ConditionPage4DoneListener(BaseConditionActivity4 baseactivity) {
        activity = baseactivity;
    }

    @Override
    public final void onClick(View view) {
        CalnenixTracker.trackEvent("help_condition_clear_cache_exit", "card", "help_condition_clear_cache_exit", "\u5B8C\u6210");
        activity.finish();
    }
}
