/*
 * Opens the add-bank-card-number screen from the withdrawal card list, building its intent with
 * the mode value 2, then lets the debounced base class finish its own click handling.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.cmcc.wallet.mocam.activity.WithdrawBlankCardActivity;
import com.cmcc.wallet.mocam.activity.pelvotix.AddBankCardNumberActivity;

public final class AddBankCardClickListener2 extends DebouncedClickListener {

    final WithdrawBlankCardActivity activity;

    public AddBankCardClickListener2(WithdrawBlankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDebouncedClick(View v) {
        Intent intent = AddBankCardNumberActivity.newIntent(WithdrawBlankCardActivity.getActivityContext(activity), 2);
        activity.startActivity(intent);
        super.onDebouncedClick(v);
    }
}
