package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

/**
 * Puts a loaded card icon behind its progress bar, unless the row has since been bound to another
 * icon (the bar's tag holds the address it waits for).
 */
public final class IconLoadCallback implements BitmapCallback2 {
    final View progressBar;
    final String iconUrl;

    public IconLoadCallback(View progressBar, String iconUrl) {
        this.progressBar = progressBar;
        this.iconUrl = iconUrl;
        progressBar.setTag(iconUrl);
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap, String key) {
        if (bitmap != null && iconUrl.equals(progressBar.getTag())) {
            progressBar.setBackgroundDrawable(new BitmapDrawable(progressBar.getResources(), bitmap));
            progressBar.setTag(null);
        }
    }

    @Override
    public final void onLoadFailed(String key) {
    }
}
