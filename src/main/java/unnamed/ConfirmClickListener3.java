package unnamed;

import android.view.View;

import com.talretix.coupon.config.ApplicationConfig;
import com.talretix.coupon.main_activity.IntegrationExchangeElectronicActivity;

/**
 * The click listener for the confirm button
 */
public final class ConfirmClickListener3 implements View.OnClickListener {
    /** the activity */
    final IntegrationExchangeElectronicActivity activity;

    /**
     * The click listener for the confirm button
     *
     * @param act   the activity
     */
    public ConfirmClickListener3(
        final IntegrationExchangeElectronicActivity act) {
        this.activity = act;
    }
    
    @Override
    public void onClick(final View v) {
        // Uses the same static issubmited flag as SubmitClickListener, so a flag set by either
        // listener blocks both until it is reset.
        if (!ApplicationConfig.issubmited) {
            ApplicationConfig.issubmited = true;
            this.activity.verifyPassword();
        }
    }
}
