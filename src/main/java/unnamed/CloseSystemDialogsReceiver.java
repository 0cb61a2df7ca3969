package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cmcc.wallet.LoadingActivity;

/**
 * Registered by LoadingActivity for ACTION_CLOSE_SYSTEM_DIALOGS: when the user leaves the start
 * screen with the home key, the start is given up and the screen closes.
 */
public final class CloseSystemDialogsReceiver extends BroadcastReceiver {

    final LoadingActivity activity;

    public CloseSystemDialogsReceiver(LoadingActivity loadingactivity) {
        activity = loadingactivity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())
                && "homekey".equals(intent.getStringExtra("reason"))) {
            Logger2.debug("LoadingActivity", "home key on the start screen");
            activity.finish();
        }
    }
}
