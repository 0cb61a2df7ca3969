package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * The app's look: the drawables and the title bar and background colours of the current skin.
 * The app ships one skin, whose drawables are the app's own resources.
 */
public final class SkinManager {
    private static final int TITLE_BAR_COLOR = 0xFF1E88E5;
    private static final int BACKGROUND_COLOR = 0xFFF5F5F5;
    private static SkinManager instance;
    private Context context;

    public static synchronized SkinManager getInstance() {
        if (instance == null) {
            instance = new SkinManager();
        }
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public Drawable getDrawable(Context context, int drawableId) {
        return (this.context != null ? this.context : context).getResources().getDrawable(drawableId);
    }

    public int getTitleBarColor(Context context) {
        return TITLE_BAR_COLOR;
    }

    public int getBackgroundColor(Context context) {
        return BACKGROUND_COLOR;
    }
}
