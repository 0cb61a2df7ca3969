/*
 * Message handler for the pattern setting screen, bound to the given looper, that refreshes the
 * pattern view on every message whatever its content.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.cmcc.wallet.mocam.activity.pelvotix.PatternSettingActivity;

public final class PatternSettingHandler extends Handler {
    final PatternSettingActivity activity;

    public PatternSettingHandler(PatternSettingActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        PatternSettingActivity.getPatternView(this.activity).refresh();
    }
}
