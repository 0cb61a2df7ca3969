/*
 * Message handler that passes msg.what to the activity's progress bar as the progress value, but
 * only while the activity still requires verification; otherwise the message is dropped.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.cmcc.wallet.mocam.activity.pelvotix.PatternActivity;

public final class PatternMessageHandler extends Handler {
    final PatternActivity activity;

    public PatternMessageHandler(PatternActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (PatternActivity.isVerifyRequired(this.activity)) {
            PatternActivity.getProgressBar(this.activity).updateProgress(msg.what);
        }
    }
}
