/*
 * Weakly holds a Bitmap together with its url, path and ImageCache2; once the Bitmap is collected,
 * this reference is enqueued and its fields still identify the entry.
 */
package unnamed;

import android.graphics.Bitmap;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public final class BitmapRef extends WeakReference {
	final ImageCache2 cache;
	String url;
	String path;

	public BitmapRef(ImageCache2 cache, String url, String path,
			Bitmap bitmap, ReferenceQueue rq) {
		super(bitmap, rq);
		this.cache = cache;
		this.url = url;
		this.path = path;
	}
}
