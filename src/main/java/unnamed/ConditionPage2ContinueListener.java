/*
 * Continue button of the second help condition page: logs the match-continue tracker event, starts
 * the third page and finishes this one, so the pages run as a chain with one open at a time.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.cmcc.wallet.mocam.activity.BaseConditionActivity2;
import com.cmcc.wallet.mocam.activity.BaseConditionActivity3;

public final class ConditionPage2ContinueListener implements android.view.View.OnClickListener {
    final BaseConditionActivity2 activity;

    public ConditionPage2ContinueListener(BaseConditionActivity2 basectivity) {
        activity = basectivity;
    }

    @Override
    public final void onClick(View view) {
        CalnenixTracker.trackEvent("help_condition_match_continue", "card", "help_condition_match_continue", "\u7EE7\u7EED");
        Intent intent = new Intent(activity, BaseConditionActivity3.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
