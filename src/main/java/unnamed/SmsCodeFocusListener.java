/*
 * Checks the SMS code box when focus leaves it. Gaining focus hides the validation message. Losing
 * focus shows a length warning unless the box holds exactly six characters, and then refreshes the
 * submit state.
 */
package unnamed;

import android.view.View;

import com.talretix.coupon.main_activity.IntegrationExchangeElectronicActivity;

/**
 * A focus listener for the sms code textbox
 */
public final class SmsCodeFocusListener implements View.OnFocusChangeListener {
    /** The activity */
    final IntegrationExchangeElectronicActivity activity;

    /**
     * A focus listener for the sms code textbox
     *
     * @param act   the activity
     */
    public SmsCodeFocusListener(final IntegrationExchangeElectronicActivity act) {
        this.activity = act;
    }

    @Override
    public void onFocusChange(final View v, final boolean hasFocus) {
        String smsCode = IntegrationExchangeElectronicActivity.getValidationEdit(activity).getText().toString();
        if (hasFocus) {
            IntegrationExchangeElectronicActivity.getExchangeValidationText(activity).setVisibility(View.GONE);
        } else {
            // The check is on length alone: an empty box (length 0) or one with seven characters
            // shows the warning.
            if (smsCode.length() != 6) {
                IntegrationExchangeElectronicActivity.getExchangeValidationText(activity).setText("短信验证码应为6位数字！");
                IntegrationExchangeElectronicActivity.getExchangeValidationText(activity).setVisibility(View.VISIBLE);
            }

            // The submit state is refreshed only when focus is lost, never when it is gained.
            IntegrationExchangeElectronicActivity.updateSubmitState(activity);
        }
    }
}
