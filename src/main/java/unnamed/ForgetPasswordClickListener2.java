/*
 * Click listener that hands the forgotten payment password flow to the callback in
 * ApplicationConfig.electronicCallback. It passes the static currentActivity rather than the
 * activity given to the constructor.
 */
package unnamed;

import android.view.View;

import com.talretix.coupon.config.ApplicationConfig;
import com.talretix.coupon.main_activity.IntegrationExchangeElectronicActivity;

public final class ForgetPasswordClickListener2 implements View.OnClickListener{
    final IntegrationExchangeElectronicActivity activity;

    public ForgetPasswordClickListener2(IntegrationExchangeElectronicActivity integrationexchangeelectronicactivity) {
        activity = integrationexchangeelectronicactivity;
    }

    @Override
    public final void onClick(View view) {
        ApplicationConfig.electronicCallback.callForgetPayPswActivity(IntegrationExchangeElectronicActivity.currentActivity);
    }
}
