/*
 * Sets a view's background color to the one SkinManager gives for the context.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public final class ThemeBackgroundHelper {
    public static void setThemeBackground(Context ctx, View view) {
        SkinManager sm = SkinManager.getInstance();
        view.setBackgroundColor(sm.getBackgroundColor(ctx));
    }
}
