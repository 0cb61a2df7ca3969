/*
 * Step hook that makes the activity reload its pay info through reloadPayInfo on each onStep call,
 * keeping no state of its own.
 */
package unnamed;

import com.cmcc.wallet.mocam.activity.PayPhonemoneyActivity;

public final class FirstStepCallback implements ActionCallback3 {

    final PayPhonemoneyActivity activity;

    public FirstStepCallback(PayPhonemoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStep() {
        PayPhonemoneyActivity.reloadPayInfo(this.activity);
    }
}
