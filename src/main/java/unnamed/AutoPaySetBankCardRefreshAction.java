/*
 * Deferred action that, when its call runs, makes the auto-pay card screen refresh its bank cards;
 * it holds only the activity.
 */
package unnamed;

import com.cmcc.wallet.mocam.activity.AutoPayPhoneSetBankCardActivity;

public final class AutoPaySetBankCardRefreshAction implements ActionCallback3 {
    final AutoPayPhoneSetBankCardActivity activity;

    public AutoPaySetBankCardRefreshAction(AutoPayPhoneSetBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void call() {
        AutoPayPhoneSetBankCardActivity.refreshBankCards(this.activity);
    }
}
