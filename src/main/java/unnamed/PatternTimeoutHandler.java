/*
 * Handler on the given looper that sets the activity's isPatternTimeOn flag for any message; the
 * message content is ignored, so the sender decides only when it fires.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.cmcc.wallet.mocam.activity.BaseActivity;

public final class PatternTimeoutHandler extends Handler {
    final BaseActivity activity;

    public PatternTimeoutHandler(BaseActivity basectivity, Looper looper) {
        super(looper);
        activity = basectivity;
    }

    @Override
    public final void handleMessage(Message message) {
        activity.isPatternTimeOn = true;
    }
}
