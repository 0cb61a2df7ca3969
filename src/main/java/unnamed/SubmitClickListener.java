package unnamed;

import android.view.View;

import com.talretix.coupon.config.ApplicationConfig;
import com.talretix.coupon.main_activity.IntegrationExchangeElectronicActivity;

/**
 * A click listener for the submit button
 */
public final class SubmitClickListener implements View.OnClickListener {
    /** The activity */
    final IntegrationExchangeElectronicActivity activity;

    /**
     * A click listener for the submit button
     *
     * @param act   the activity
     */
    public SubmitClickListener(final IntegrationExchangeElectronicActivity act) {
        this.activity = act;
    }

    @Override
    public void onClick(final View v) {
        // The static ApplicationConfig.issubmited flag lets only the first click through. Nothing
        // in this class clears it, so later clicks do nothing until it is reset.
        if (!ApplicationConfig.issubmited) {
            ApplicationConfig.issubmited = true;
            
            // The SMS request is flagged before the submit state is refreshed, so the refresh
            // already sees it.
            IntegrationExchangeElectronicActivity.setSmsRequested(activity, true);
            IntegrationExchangeElectronicActivity.updateSubmitState(activity);
            activity.requestSmsCode();
        }
    }
}
