/*
 * Adapts task events to the binder's registered MessageDispatcher: success and error events become
 * onTaskMessage and onTaskError with the payload as a string, and status codes become
 * onTaskComplete.
 */
package unnamed;

import android.os.RemoteException;

final class Watcher implements TaskEventListener {

    /**
     * Read on every event rather than copied, so registerCallback and unregisterCallback take
     * effect for the next event.
     */
    final MocamServiceBinderSub binder;

    Watcher(MocamServiceBinderSub binder) {
        super();
        this.binder = binder;
    }

    @Override
    public void onSuccess(int transID, int sessionID, int code, Object obj) {
        MessageDispatcher cb = this.binder.callback;
        try {
            if (cb != null) {
                // The payload is passed on through toString, and a null payload stays null.
                if (obj != null) {
                    this.binder.callback.onTaskMessage(transID, sessionID, code, obj.toString());
                } else {
                    this.binder.callback.onTaskMessage(transID, sessionID, code, null);
                }
            }
        } catch (RemoteException e) {
            // A RemoteException from the dispatcher is logged and printed, so onSuccess never
            // throws it to whoever fired the event.
            Logger2.error("MocamServiceBinderSub.Watcher", "onTaskMessage:" + e.toString());
            e.printStackTrace();
        }
    }

    @Override
    public void onError(int transID, int sessionID, int code, Object obj) {
        MessageDispatcher cb = this.binder.callback;
        try {
            if (cb != null) {
                if (obj != null) {
                    this.binder.callback.onTaskError(transID, sessionID, code, obj.toString());
                } else {
                    this.binder.callback.onTaskError(transID, sessionID, code, null);
                }
            }

        } catch (RemoteException e) {
            Logger2.error("MocamServiceBinderSub.Watcher", "onTaskError:" + e.toString());
            e.printStackTrace();
        }
    }

    @Override
    public void onStatus(int code) {
        // With no dispatcher registered, status codes are dropped.
        if (this.binder.callback != null) {
            try {
                this.binder.callback.onTaskComplete(code);
            } catch (RemoteException e) {
                Logger2.error("MocamServiceBinderSub.Watcher", "onTaskComplete:" + e.toString());
                e.printStackTrace();
            }
        }
    }

}
