/*
 * Touch listener that does nothing and returns false, so touch events are not consumed and the
 * view's normal handling, such as clicks, still runs.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.pelvotix.transfer_accounts.activity.serviceapp.ChargeMadefkAcActivity;

public final class NoOpTouchListener implements View.OnTouchListener {
    final ChargeMadefkAcActivity activity;

    public NoOpTouchListener(ChargeMadefkAcActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return false;
    }
}
