package unnamed;

/**
 * Loads one row's image with an AsyncImageLoader on its own thread.
 */
public final class ImageLoadTask implements Runnable {
	private final AsyncImageLoader loader;
	private final String url;
	private final Integer position;
	private final ImageCallback callback;

	public ImageLoadTask(AsyncImageLoader loader, String url, Integer position, ImageCallback callback) {
		this.loader = loader;
		this.url = url;
		this.position = position;
		this.callback = callback;
	}

	@Override
	public void run() {
		loader.load(url, position, callback);
	}
}
