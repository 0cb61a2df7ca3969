/*
 * Step hook that asks the activity to query the account balance on each onStep call, holding only
 * the activity reference.
 */
package unnamed;

import com.cmcc.wallet.mocam.activity.PayPhonemoneyActivity;

public final class SecondStepCallback implements ActionCallback3 {

    final PayPhonemoneyActivity activity;

    public SecondStepCallback(PayPhonemoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStep() {
        PayPhonemoneyActivity.queryAccountBalance(this.activity);
    }
}
