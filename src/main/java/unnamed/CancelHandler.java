/*
 * Handler that cancels the fragment's refresh timer whenever it receives any message; the message
 * content is ignored, and a null timer is skipped.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public final class CancelHandler extends Handler {
    public CancelHandler(AppFragment fragment) {
        super();
        this.outer = fragment;
    }

    final AppFragment outer;

    @Override
    @SuppressWarnings("synthetic-access")
    public final void handleMessage(Message msg) {
        if (this.outer.refreshTimer != null) {
            this.outer.refreshTimer.cancel();
        }
    }
}
