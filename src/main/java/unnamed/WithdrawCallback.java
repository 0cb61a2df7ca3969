/*
 * Refresh hook for the withdrawal card screen: each refresh call reloads the activity's card
 * records through its static helper.
 */
package unnamed;

import com.cmcc.wallet.mocam.activity.WithdrawBlankCardActivity;

public final class WithdrawCallback implements ActionCallback3 {
    final WithdrawBlankCardActivity activity;

    public WithdrawCallback(WithdrawBlankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void refresh() {
        WithdrawBlankCardActivity.reloadRecords(activity);
    }
}
