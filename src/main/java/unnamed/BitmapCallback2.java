/*
 * Receives the outcome of a bitmap load, either the Bitmap or a failure, tagged with the request's
 * key.
 */
package unnamed;

import android.graphics.Bitmap;

public interface BitmapCallback2 {

	void onLoadFailed(String key);

	void onBitmapLoaded(Bitmap bitmap, String key);
}
