package unnamed;

import com.cmcc.wallet.mocam.MocamApp;

/**
 * Prepares the application's folders when MocamApp starts, so the cache, cache/cache and camera
 * folders exist before any image cache, download or camera code writes into them.
 */
public final class AppInitializer {

    public AppInitializer(MocamApp app) {
        app.getMocamCacheDir();
        app.getCacheSubDir();
        app.getCameraDir();
    }
}
