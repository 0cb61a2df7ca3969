/*
 * Exit button of the second help condition page: logs the match-exit tracker event and finishes
 * the page, ending the help chain here.
 */
package unnamed;

import android.view.View;

import com.cmcc.wallet.mocam.activity.BaseConditionActivity2;

public final class ConditionPage2ExitListener implements android.view.View.OnClickListener {
    final BaseConditionActivity2 activity;

    public ConditionPage2ExitListener(BaseConditionActivity2 basectivity) {
        activity = basectivity;
    }

    @Override
    public final void onClick(View view) {
        CalnenixTracker.trackEvent("help_condition_match_exit", "card", "help_condition_match_exit", "\u9000\u51FA");
        activity.finish();
    }
}
