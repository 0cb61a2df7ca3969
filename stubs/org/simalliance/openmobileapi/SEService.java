// Stand-in for the Open Mobile API secure element service (org.simalliance.openmobileapi.SEService): one SIM reader holding a plain card.
package org.simalliance.openmobileapi;

import android.content.Context;

public class SEService {

    public interface CallBack {
        void serviceConnected(SEService service);
    }

    private volatile boolean connected;
    private final Reader[] readers;

    /** Connects on a thread of its own and then calls the listener, as the real service does. */
    public SEService(Context context, final CallBack listener) {
        readers = new Reader[] {new Reader(this, "SIM - UICC", context.getPackageName())};
        Thread connector = new Thread(new Runnable() {
            @Override
            public void run() {
                connected = true;
                listener.serviceConnected(SEService.this);
            }
        }, "SEService connect");
        connector.start();
    }

    public boolean isConnected() {
        return connected;
    }

    public Reader[] getReaders() {
        if (!connected) {
            throw new IllegalStateException("service not connected");
        }
        return readers;
    }

    public void shutdown() {
        connected = false;
        for (Reader reader : readers) {
            reader.closeSessions();
        }
    }
}
