package unnamed;

import android.os.IBinder;

/**
 * Turns the wallet service's binder into its interface. The service runs in the app's process,
 * so the binder is the MocamServiceStub itself.
 */
public final class MocamServiceNative {

    public static MocamServiceStub asInterface(IBinder binder) {
        return binder instanceof MocamServiceStub ? (MocamServiceStub) binder : null;
    }
}
