package unnamed;

import android.view.View;

import com.talretix.coupon.config.ApplicationConfig;
import com.talretix.coupon.main_activity.IntegrationExchangeElectronicConfirmActivity;

/**
 * The click listener for the forget password button
 */
public final class ForgetPasswordClickListener3 implements View.OnClickListener {
    /** The activity */
    final IntegrationExchangeElectronicConfirmActivity activity;

    /**
     * The click listener for the forget password button
     *
     * @param act   the activity
     */
    public ForgetPasswordClickListener3(
        final IntegrationExchangeElectronicConfirmActivity act) {
        this.activity = act;
    }
    
    @Override
    public void onClick(final View v) {
        // Delegates to the application-wide electronicCallback, which must already be set. It is
        // passed the static currentActivity rather than the held activity.
        ApplicationConfig.electronicCallback
            .callForgetPayPswActivity(IntegrationExchangeElectronicConfirmActivity.currentActivity);
    }
}
