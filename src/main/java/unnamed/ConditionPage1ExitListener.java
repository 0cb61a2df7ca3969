/*
 * Exit button of the first help condition page: logs its tracker event and closes the page without
 * opening the next one.
 */
package unnamed;

import android.view.View;

import com.cmcc.wallet.mocam.activity.BaseConditionActivity1;

public final class ConditionPage1ExitListener implements android.view.View.OnClickListener {
    final BaseConditionActivity1 activity;

    public ConditionPage1ExitListener(BaseConditionActivity1 basectivity) {
        activity = basectivity;
    }

    @Override
    public final void onClick(View view) {
        CalnenixTracker.trackEvent("help_condition_base_exit", "card", "help_condition_base_exit", "\u9000\u51FA");
        activity.finish();
    }
}
