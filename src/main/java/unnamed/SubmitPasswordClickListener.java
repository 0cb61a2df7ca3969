/*
 * Guards the open request with the shared ApplicationConfig.issubmited flag. The first tap sets
 * the flag, and later taps do nothing until PasswordResponseCallback or PaymentResponseCallback
 * clears it.
 */
package unnamed;

import android.view.View;

import com.pelvotix.gtf.activity.TopSpeedPasswordActivity;
import com.pelvotix.gtf.config.ApplicationConfig;

public final class SubmitPasswordClickListener implements View.OnClickListener {

    final TopSpeedPasswordActivity activity;

    public SubmitPasswordClickListener(TopSpeedPasswordActivity instance) {
        this.activity = instance;
    }

    @Override
    public final void onClick(View v) {
        if (!ApplicationConfig.issubmited) {
            ApplicationConfig.issubmited = true;
            // The flag is already set when this label check runs, including when the label differs
            // and no request is sent.
            if (TopSpeedPasswordActivity.getOpenButton(activity).getText().toString().equals("立即开通")) {
                activity.requestOpenGtf();
            }
        }
    }
}
