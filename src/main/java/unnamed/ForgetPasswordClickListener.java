/*
 * Forwards a tap to ApplicationConfig.topSpeedPayCallback's callForgetPayPswActivity. It passes
 * the static TopSpeedPasswordActivity.instance rather than the stored activity field.
 */
package unnamed;

import android.view.View;

import com.pelvotix.gtf.activity.TopSpeedPasswordActivity;
import com.pelvotix.gtf.config.ApplicationConfig;

public final class ForgetPasswordClickListener implements View.OnClickListener {

    final TopSpeedPasswordActivity activity;

    public ForgetPasswordClickListener(TopSpeedPasswordActivity instance) {
        this.activity = instance;
    }

    @Override
    public final void onClick(View v) {
        ApplicationConfig.topSpeedPayCallback
                .callForgetPayPswActivity(TopSpeedPasswordActivity.instance);
    }
}
