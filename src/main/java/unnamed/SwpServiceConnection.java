package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

/** The application's connection to the SWP plug-in's APDU service; its service while bound. */
public final class SwpServiceConnection implements ServiceConnection {
    final Context context;
    private ApduService service;

    public SwpServiceConnection(Context context) {
        this.context = context;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        Logger2.debug("SwpServiceConnection", "onServiceConnected " + name);
        this.service = ApduServiceStub.asInterface(binder);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        Logger2.debug("SwpServiceConnection", "onServiceDisconnected " + name);
        this.service = null;
    }

    public final boolean isBound() {
        return this.service != null;
    }

    public final ApduService getService() {
        return this.service;
    }
}
