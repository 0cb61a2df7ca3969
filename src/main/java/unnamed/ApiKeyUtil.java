package unnamed;

import android.content.Context;

/**
 * The push service's settings: whether this start already bound to push, and the api key the
 * manifest's meta-data gives.
 */
public final class ApiKeyUtil {

    public static boolean isPushInitialized(Context context) {
        return MocamSettings.getInstance(context).isBaiduPushBind();
    }

    public static String getMetaValue(Context context, String metaKey) {
        return PackageUtils.getMetaDataValue(context, metaKey);
    }
}
