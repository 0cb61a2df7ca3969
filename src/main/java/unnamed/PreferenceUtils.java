/*
 * Stores one int under the given key in the app's private shared preferences file. commit() writes
 * synchronously, and its boolean result is not checked.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferenceUtils {
    public PreferenceUtils() {
        super();
    }

    public static void putIntPreference(Context context, String key, int value) {
        SharedPreferences preferences = context.getSharedPreferences("cmcc_wallet.pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, value);
        editor.commit();
    }
}
