/*
 * Exit button of the third help condition page: logs the clear-cache exit event and finishes the
 * page without going on.
 */
package unnamed;

import android.view.View;

import com.cmcc.wallet.mocam.activity.BaseConditionActivity3;

public final class ConditionPage3ExitListener implements android.view.View.OnClickListener {
    final BaseConditionActivity3 activity;

    public ConditionPage3ExitListener(BaseConditionActivity3 baseactivity) {
        activity = baseactivity;
    }

    @Override
    public final void onClick(View view) {
        CalnenixTracker.trackEvent("help_condition_clear_cache_exit", "card", "help_condition_clear_cache_exit", "\u9000\u51FA");
        activity.finish();
    }
}
