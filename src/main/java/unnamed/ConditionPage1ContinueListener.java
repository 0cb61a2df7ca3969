/*
 * Continue button of the first help condition page: logs a tracker event, opens the second page
 * and finishes the first, so Back from page two does not return to page one.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.cmcc.wallet.mocam.activity.BaseConditionActivity1;
import com.cmcc.wallet.mocam.activity.BaseConditionActivity2;

public final class ConditionPage1ContinueListener implements android.view.View.OnClickListener {
    final BaseConditionActivity1 activity;

    public ConditionPage1ContinueListener(BaseConditionActivity1 basectivity) {
        activity = basectivity;
    }

    @Override
    public final void onClick(View view) {
        CalnenixTracker.trackEvent("help_condition_base_continue", "card", "help_condition_base_continue", "\u7EE7\u7EED");
        Intent intent = new Intent(activity, BaseConditionActivity2.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
