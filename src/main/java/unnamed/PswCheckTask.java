/*
 * Resets the stored PIN state to -1, asks the activity for the current PIN state, and hands that
 * value to PswResultRunnable on the main thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.cmcc.wallet.mocam.activity.SettingPswActivity;

public final class PswCheckTask implements Runnable {
    final SettingPswActivity activity;

    public PswCheckTask(final SettingPswActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        MocamSettings.getInstance(this.activity).setPinState(-1);
        final int pinState = SettingPswActivity.getPinState(this.activity);
        // The result is posted to the main looper because PswResultRunnable changes views and
        // shows a toast, and Android requires both to happen on the UI thread.
        new Handler(Looper.getMainLooper()).post((Runnable) new PswResultRunnable(this, pinState));
    }
}
