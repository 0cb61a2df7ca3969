package unnamed;

import android.view.View;

import com.talretix.coupon.main_activity.IntegrationExchangeElectronicConfirmActivity;

/**
 * The click listener for the submit button
 */
public final class ConfirmSubmitClickListener implements View.OnClickListener {
    /** The activity */
    final IntegrationExchangeElectronicConfirmActivity activity;

    /**
     * The click listener for the submit button
     *
     * @param act   the activity
     */
    public ConfirmSubmitClickListener(final IntegrationExchangeElectronicConfirmActivity act) {
        this.activity = act;
    }
    
    @Override
    public void onClick(final View v) {
        // Each click is forwarded to the static submitExchange with the held activity; this
        // listener keeps no state of its own.
        IntegrationExchangeElectronicConfirmActivity.submitExchange(activity);
    }
}
