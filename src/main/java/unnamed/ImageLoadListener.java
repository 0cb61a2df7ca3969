/*
 * Applies a network image load result to one NetworkImageView. On error it shows the view's error
 * image if one is set. On success it either posts an animated update or sets the bitmap directly,
 * and falls back to the default image when the bitmap is still null.
 */
package unnamed;

import com.android.volley.toolbox.NetworkImageView;

/**
 * NetworkImageView的图片加载结果回调
 */
public final class ImageLoadListener implements ResultListener {

	public ImageLoadListener(NetworkImageView imageView, boolean animate) {
		this.imageView = imageView;
		this.animate = animate;
	}

	@Override
	public void onResult(TaskException taskexception) {
		if (NetworkImageView.getErrorImageId(imageView) != 0) {
            imageView.setImageResource(NetworkImageView.getErrorImageId(imageView));
        }
	}

	@Override
	public void onResult(ImageContainer imageContainer, boolean exists) {
		// The animated path is handed to ItemRunnable on the view's message queue, and the direct
		// set below is skipped.
		if (exists && animate) {
            imageView.post(new ItemRunnable(this, imageContainer));
            return;
        }
        if (imageContainer.bitmap != null) {
            imageView.setImageBitmap(imageContainer.bitmap);
        } else if (NetworkImageView.getDefaultImageId(imageView) != 0) {
            imageView.setImageResource(NetworkImageView.getDefaultImageId(imageView));
        }
	}
	
	private final NetworkImageView imageView;
	private final boolean animate;

}
