/*
 * Validates the phone number and amount typed on the phone top-up screen and, if both pass, asks
 * the activity to query the account balance. Each failed check shows a short toast, moves focus to
 * the failing field, clears that field unless the input was empty, and stops. The cleaned values
 * go into the activity's accountId and accountToken before any check, so they stay set even when
 * validation fails.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.cmcc.wallet.mocam.activity.PayPhonemoneyActivity;

public final class PayPhoneClickListener implements android.view.View.OnClickListener {

  final PayPhonemoneyActivity activity;
  
  public PayPhoneClickListener(PayPhonemoneyActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    // Spaces are stripped, so "123 4567 8901" becomes the 11-character "12345678901".
    activity.accountId = PayPhonemoneyActivity.getPhoneInput(activity).getText().toString().replaceAll(" ", "");
    activity.accountToken = PayPhonemoneyActivity.getAmountInput(activity).getText().toString();
    if(PayPhonemoneyActivity.isEmptyString(activity.accountId) || PayPhonemoneyActivity.isEmptyString(activity.accountToken)) {
      Toast.makeText(PayPhonemoneyActivity.getContext(activity), R.string.pay_phone_click_string, Toast.LENGTH_SHORT).show();
      PayPhonemoneyActivity.getPhoneInput(activity).requestFocus();
      return;
    }

    // Accepts exactly 11 characters beginning with '1'; the other characters are not checked to be
    // digits.
    if(activity.accountId.length() != 11 || !activity.accountId.startsWith("1")) {
      Toast.makeText(PayPhonemoneyActivity.getContext(activity), R.string.pay_phone_click_string_2, Toast.LENGTH_SHORT).show();
      PayPhonemoneyActivity.getPhoneInput(activity).requestFocus();
      PayPhonemoneyActivity.getPhoneInput(activity).setText(null);
      return;
    }

    // If parsing throws, amount stays 0 and accountToken keeps the raw text, so the minimum check
    // below compares 0.
    float amount = 0f;
    try {
      amount = Float.parseFloat(activity.accountToken);
      // Normalises the text, e.g. "50" becomes "50.0".
      activity.accountToken = String.valueOf(amount);
    }
    catch (Exception e) {
      e.printStackTrace();
    }

    if (amount < PayPhonemoneyActivity.getDefaultRatio()) {
      Toast.makeText(PayPhonemoneyActivity.getContext(activity), R.string.pay_phone_click_string_3, Toast.LENGTH_SHORT).show();
      PayPhonemoneyActivity.getAmountInput(activity).requestFocus();
      PayPhonemoneyActivity.getAmountInput(activity).setText(null);
      return;
    }

    // The upper bound is inclusive: 500 passes, 500.01 is rejected.
    if (amount >  500f) {
      Toast.makeText(PayPhonemoneyActivity.getContext(activity), R.string.pay_phone_click_string_4, Toast.LENGTH_SHORT).show();
      PayPhonemoneyActivity.getAmountInput(activity).requestFocus();
      PayPhonemoneyActivity.getAmountInput(activity).setText(null);
      return;
    }

    PayPhonemoneyActivity.queryAccountBalance(this.activity);
  }
}
