/*
 * Wraps a Context and returns the application object by casting its application context. It also
 * holds a hasStarted flag that other code sets and clears.
 */
package unnamed;

import android.content.Context;

import com.cmcc.wallet.mocam.MocamApp;

/**
 * MocamApp 包装类
 */
public final class AppContextHolder {
    private Context context;
    boolean hasStarted;

    public AppContextHolder(Context context) {
        this.context = context;
    }

    public final MocamApp getApp() {
        return (MocamApp) context.getApplicationContext();
    }
}
