/*
 * Mutable record of one requested load, holding a target size, url and path, bound to the
 * ImageCache2 given at construction.
 */
package unnamed;

final class PendingLoad {
	Size size;
	String url;
	String path;
	final ImageCache2 cache;

	private PendingLoad(ImageCache2 cache) {
		this.cache = cache;
	}

	PendingLoad(ImageCache2 cache, byte marker) {
		this(cache);
	}
}
