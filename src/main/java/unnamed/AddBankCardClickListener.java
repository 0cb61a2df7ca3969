/*
 * Opens the screen for entering a new bank card number when a debounced click reaches this
 * listener on the blank-card recharge screen.
 */
package unnamed;

import android.view.View;

import com.cmcc.wallet.mocam.activity.RechargeBlankCardActivity;
import com.cmcc.wallet.mocam.activity.pelvotix.AddBankCardNumberActivity;

public final class AddBankCardClickListener extends DebouncedClickListener {
    final RechargeBlankCardActivity activity;

    public AddBankCardClickListener(RechargeBlankCardActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View view) {
        // The new screen is started first, and the base class's click handling runs after it; 3 is
        // passed as the intent factory's second argument.
        this.activity.startActivity(AddBankCardNumberActivity.newIntent(RechargeBlankCardActivity.getContext(activity), 3));
        super.onDebouncedClick(view);
    }
}
