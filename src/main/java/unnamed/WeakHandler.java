/*
 * Handler holding the fragment both directly and through a weak reference; handleMessage runs the
 * base handling and then reads the weak reference without using the value.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

final class WeakHandler extends Handler {
    private final WeakReference activityRef;

    public WeakHandler(AppFragment fragment, AppFragment activityRef) {
        super();
        this.outer = fragment;
        this.activityRef = new WeakReference<AppFragment>(activityRef);
    }

    final AppFragment outer;

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        this.activityRef.get();
    }
}
