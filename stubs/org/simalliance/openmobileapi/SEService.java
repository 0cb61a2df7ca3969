// Stand-in for the Open Mobile API secure element service (org.simalliance.openmobileapi.SEService): one SIM reader holding the SIM's card.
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
        // the SIM's own secure element: each SIM (its subscriber id) has its own
        String sim = ((android.telephony.TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSubscriberId();
        readers = new Reader[] {new Reader(this, "SIM - UICC", sim)};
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
