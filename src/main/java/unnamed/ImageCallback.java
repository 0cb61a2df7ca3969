package unnamed;

import android.graphics.drawable.Drawable;

/**
 * Told on the main thread when the image of a list position has loaded or could not be loaded.
 */
public interface ImageCallback {
	void onLoaded(Integer position, Drawable drawable);

	void onLoadFailed(Integer position);
}
