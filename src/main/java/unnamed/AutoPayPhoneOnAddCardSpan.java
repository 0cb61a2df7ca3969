/*
 * Underline-free clickable text span on the auto-pay-on screen that opens the add-bank-card screen
 * for the user.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.cmcc.wallet.mocam.activity.AutoPayPhoneOnActivity;
import com.cmcc.wallet.mocam.activity.pelvotix.AddBankCardNumberActivity;
import com.windo.common.widget.NoUnderlineSpan;

public final class AutoPayPhoneOnAddCardSpan extends NoUnderlineSpan {
    final AutoPayPhoneOnActivity activity;

    public AutoPayPhoneOnAddCardSpan(AutoPayPhoneOnActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(this.activity, AddBankCardNumberActivity.class);
        // The flag isAutoPhonePay is set to true; the key string must match the one the add-card
        // screen looks up.
        intent.putExtra("isAutoPhonePay", true);
        this.activity.startActivity(intent);
    }
}
