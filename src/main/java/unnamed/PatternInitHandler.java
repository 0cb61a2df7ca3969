/*
 * Message handler doing the same work as PatternInitClickListener. It ignores the message content,
 * clears the verification flag and sets the face view's visibility from the flag as read back
 * afterwards.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.cmcc.wallet.mocam.activity.pelvotix.PatternActivity;

public final class PatternInitHandler extends Handler {
    final PatternActivity activity;

    public PatternInitHandler(PatternActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        PatternActivity.clearVerifyRequired(this.activity);
        PatternActivity.setFaceVisible(this.activity, PatternActivity.isVerifyRequired(this.activity));
    }
}
