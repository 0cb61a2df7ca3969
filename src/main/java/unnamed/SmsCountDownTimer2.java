package unnamed;

import android.os.CountDownTimer;

import com.talretix.coupon.main_activity.IntegrationExchangeElectronicActivity;

/**
 * A countdown timer for requesting the sms code again
 */
public final class SmsCountDownTimer2 extends CountDownTimer {
    /** The activity */
    final IntegrationExchangeElectronicActivity activity;

    /**
     * A countdown timer for requesting the sms code again
     *
     * @param act   the activity
     */
    public SmsCountDownTimer2(final IntegrationExchangeElectronicActivity act) {
        // 90000 ms total with 1000 ms ticks keeps the resend button disabled for about 90 seconds.
        super(90000L, 1000L);
        this.activity = act;
    }

    @Override
    public void onFinish() {
        IntegrationExchangeElectronicActivity.getValidationButton(activity).setEnabled(true);
        IntegrationExchangeElectronicActivity.getValidationButton(activity).setText("获取短信验证码");
        // Clearing the flag when the countdown ends allows another SMS request.
        IntegrationExchangeElectronicActivity.setSmsRequested(activity, false);
    }

    @Override
    public void onTick(final long millisUntilFinished) {
        IntegrationExchangeElectronicActivity.getValidationButton(activity).setEnabled(false);
        // Shows whole seconds, truncated, so 89500 ms displays 89.
        IntegrationExchangeElectronicActivity.getValidationButton(activity).setText((millisUntilFinished / 1000L) + "秒后重新获取短信验证码");
    }
}
