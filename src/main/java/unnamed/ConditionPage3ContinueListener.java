/*
 * Continue button of the third help condition page: logs the clear-cache continue event, starts
 * the fourth page and finishes this one so that only the new page remains open.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.cmcc.wallet.mocam.activity.BaseConditionActivity3;
import com.cmcc.wallet.mocam.activity.BaseConditionActivity4;

public final class ConditionPage3ContinueListener implements android.view.View.OnClickListener {
    final BaseConditionActivity3 activity;

    public ConditionPage3ContinueListener(BaseConditionActivity3 baseactivity) {
        activity = baseactivity;
    }

    @Override
    public final void onClick(View view) {
        CalnenixTracker.trackEvent("help_condition_clear_cache_continue", "card", "help_condition_clear_cache_continue", "\u7EE7\u7EED");
        Intent intent = new Intent(activity, BaseConditionActivity4.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
