/*
 * Opens TopSpeedHelpSettingActivity on click. The Intent uses the static
 * TopSpeedPaymentActivity.instance as its context but is started from the stored activity, and the
 * payment screen stays open underneath, unlike with the password-page confirm listeners.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.pelvotix.gtf.activity.TopSpeedHelpSettingActivity;
import com.pelvotix.gtf.activity.TopSpeedPaymentActivity;

public final class HelpSettingClickListener implements View.OnClickListener {

    final TopSpeedPaymentActivity activity;

    public HelpSettingClickListener(TopSpeedPaymentActivity instance) {
        this.activity = instance;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent();
        // 开启实时付款设置的界面
        intent.setClass(TopSpeedPaymentActivity.instance,
                TopSpeedHelpSettingActivity.class);
        activity.startActivity(intent);
    }
}
