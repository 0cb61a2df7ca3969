package unnamed;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.net.URL;

/**
 * Loads the images of a list's rows off the main thread. While the list scrolls the loader is
 * paused, and only rows between setRange's first and last position are loaded; callbacks arrive on
 * the main thread.
 */
public class AsyncImageLoader {
	private final Object lock = new Object();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private boolean paused;
	private int first = 0;
	private int last = Integer.MAX_VALUE;

	public void pause() {
		synchronized (lock) {
			paused = true;
		}
	}

	public void resume() {
		synchronized (lock) {
			paused = false;
			lock.notifyAll();
		}
	}

	public void setRange(int first, int last) {
		synchronized (lock) {
			this.first = first;
			this.last = last;
		}
	}

	/** Loads the image of one row; rows outside the visible range are skipped. */
	public void load(String url, final Integer position, final ImageCallback callback) {
		synchronized (lock) {
			while (paused) {
				try {
					lock.wait();
				} catch (InterruptedException e) {
					return;
				}
			}
			if (position.intValue() < first || position.intValue() > last) {
				return;
			}
		}
		Drawable drawable = null;
		try {
			if (url != null && url.length() > 0) {
				InputStream in = new URL(url).openStream();
				try {
					drawable = Drawable.createFromStream(in, "src");
				} finally {
					in.close();
				}
			}
		} catch (Exception e) {
			drawable = null;
		}
		final Drawable loaded = drawable;
		handler.post(new Runnable() {
			public void run() {
				if (loaded != null) {
					callback.onLoaded(position, loaded);
				} else {
					callback.onLoadFailed(position);
				}
			}
		});
	}
}
