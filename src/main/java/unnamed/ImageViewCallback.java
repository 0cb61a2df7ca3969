/*
 * Delivers an asynchronously loaded bitmap to a view. The view is tagged with its URL at creation,
 * so if it is later re-tagged for another URL, it ignores the stale result. An ImageView gets the
 * bitmap as its content; any other view gets it as its background, through setBackground on API 16
 * and later.
 */
package unnamed;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

/**
 * 异步加载图片
 */
public final class ImageViewCallback implements BitmapCallback2 {

	View view;
	String url;

	/**
	 * 生成异步加载图片请求
	 * @param view
	 * @param url
	 */
	public ImageViewCallback(View view, String url) {
		this.view = view;
		this.url = url;
		this.view.setTag(url);
	}

	/**
	 * 加载图片，并显示
	 */
	@Override
	@TargetApi(16)
	public void onBitmapLoaded(Bitmap bitmap, String requestId) {
		if (view.getTag() == null || !view.getTag().equals(requestId)) {
			return;
		}
		if (view instanceof ImageView) {
			((ImageView) view).setImageBitmap(bitmap);
		} else {
			BitmapDrawable drawable = new BitmapDrawable(bitmap);
			if (Build.VERSION.SDK_INT >= 16) {
				view.setBackground(drawable);
			} else {
				view.setBackgroundDrawable(drawable);
			}
		}
	}

	/**
	 * 失败回调
	 */
	@Override
	public void onLoadFailed(String errmsg) {
		Logger2.error("ImageViewDownCallback", "图片下载失败：" + errmsg);
	}
}
