/*
 * After the SMS code request completes, shows a long toast saying the code was sent and to request
 * again if it has not arrived within 90 seconds. It then starts a new SmsCountDownTimer2 bound to
 * the activity.
 */
package unnamed;

import android.widget.Toast;

import com.talretix.coupon.main_activity.IntegrationExchangeElectronicActivity;

public final class SmsSentCallback2 implements SearchResultCallback {

    final IntegrationExchangeElectronicActivity activity;

    public SmsSentCallback2(IntegrationExchangeElectronicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete() {
        Toast.makeText(IntegrationExchangeElectronicActivity.currentActivity, "短信验证码已发送，若您在90秒内未收到短信，请重新获取。", Toast.LENGTH_LONG).show();
        (new SmsCountDownTimer2(activity)).start();
    }
}
