/*
 * Message handler bound to the given looper that refreshes the pattern view on each message, so
 * posting to it redraws the view on that looper's thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.cmcc.wallet.mocam.activity.pelvotix.PatternActivity;

public final class PatternRefreshHandler extends Handler {
    final PatternActivity activity;

    public PatternRefreshHandler(PatternActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        PatternActivity.getPatternView(this.activity).refresh();
    }
}
