/*
 * Registered by requirePassword while the service is disconnected. On connection it calls
 * requirePassword again with the same captured arguments.
 */
package unnamed;

import android.content.Context;

final class RetryPasswordCallback implements ActionCallback3 {
    final Context context;
    final int type;
    final int id;
    final String atr;

    RetryPasswordCallback(Context ctx, int a, int b, String h) {
        context = ctx;
        type = a;
        id = b;
        atr = h;
    }

    @Override
    public final void onConnected() {
        CommonUtil2.requirePassword(context, type, id, atr);

    }
}
