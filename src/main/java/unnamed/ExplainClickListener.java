package unnamed;

import android.content.Intent;
import android.view.View;

import com.talretix.coupon.main_activity.ExchangeExplainActivity;
import com.talretix.coupon.main_activity.IntegrationExchangeElectronicActivity;

/**
 * A click listener for the explanation button
 */
public final class ExplainClickListener implements View.OnClickListener {
    /** The activity */
    final IntegrationExchangeElectronicActivity activity;

    /**
     * A click listener for the explanation button
     *
     * @param act   the activity
     */
    public ExplainClickListener(final IntegrationExchangeElectronicActivity act) {
        this.activity = act;
    }

    @Override
    public void onClick(final View v) {
        Intent intent = new Intent();
        // The intent's context comes from the static currentActivity, while the launch goes
        // through the held activity.
        intent.setClass(IntegrationExchangeElectronicActivity.currentActivity, ExchangeExplainActivity.class);
        this.activity.startActivity(intent);
    }
}
