/*
 * Decodes an image response body into a Bitmap, scaling it down to fit maxWidth and maxHeight when
 * either is set, and passes the result to the listener. parseNetworkResponse first reads only the
 * image bounds. It then works out each target side with resolveTargetSize and picks a power-of-two
 * sample size with computeSampleSize. It decodes with that sample and rescales if the result is
 * still too large. Every decode in every instance runs under one static lock, and an
 * OutOfMemoryError is turned into an error result.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * 把服务端返回的字节数据，转化为Bitmap
 */
public final class BitmapDecodeRequest extends
		BaseRequest {

	/**
	 * Static, so it is shared by all instances, and at most one decode runs at a time in the
	 * process.
	 */
	private static final Object decodeLock = new Object();
	private final BitmapCallback listener;
	/**
	 * 图片的质量
	 */
	private final Bitmap.Config decodeConfig;
	/**
	 * 图片的宽度
	 */
	private final int maxWidth;
	/**
	 * 图片的高度
	 */
	private final int maxHeight;

	/**
	 * A maxWidth or maxHeight of 0 means that side has no limit; both 0 decodes at full size.
	 */
	public BitmapDecodeRequest(String url, BitmapCallback listener,
			int maxWidth, int maxHeight, Bitmap.Config decodeConfig,
			ResultCallback2 errorListener) {
		super(url, errorListener);
			 
		retryPolicy = new BackoffRetryPolicy(
				1000,
				2,
				2.0F);
		this.listener = listener;
		this.decodeConfig = decodeConfig;
		this.maxWidth = maxWidth;
		this.maxHeight = maxHeight;
	}

	/**
	 * 解析目标的长度
	 * @param maxWidth 图片的目标宽度
	 * @param maxHeight 图片的目标高度
	 * @param actualWidth 图片的原始宽度
	 * @param actualHeight 图片的原始高度
	 * @return 图片宽度
	 */
	private static int resolveTargetSize(int maxWidth, int maxHeight,
			int actualWidth, int actualHeight) {
		// Example for the width: both limits 0 returns actualWidth. With maxWidth 0 and maxHeight
		// 100 on a 400x200 image, the ratio is 0.5, giving 200. With maxWidth 300 and maxHeight
		// 100, 300*0.5=150 exceeds 100, so the width becomes 100/0.5=200. A nonzero maxWidth with
		// maxHeight 0 is returned unchanged.
		int resolvedMaxWidth = maxWidth;
		if (resolvedMaxWidth == 0 && maxHeight == 0)
			resolvedMaxWidth = actualWidth;
		else if (resolvedMaxWidth == 0)
		{
			double ratio = (double) maxHeight / (double) actualHeight;
			resolvedMaxWidth = (int) ((double) actualWidth * ratio);
		} else if (maxHeight != 0) {
			double ratio = (double) actualHeight / (double) actualWidth;
			if ((double) resolvedMaxWidth * ratio > maxHeight)
				resolvedMaxWidth = (int) ((double) maxHeight / ratio);
		}
		return resolvedMaxWidth;
	}

	/**
	 * 处理图片大小，返回不超过缩放比例的最大2的幂作为采样率
	 */
	private static int computeSampleSize(int actualWidth, int actualHeight,
			int desiredWidth, int desiredHeight) {
		// Uses the smaller shrink factor so neither side drops below its target, then doubles n
		// while the doubled value still fits. Ratio 4 gives 1, 2, 4, so 4; ratio 3 gives 2; any
		// ratio below 2 gives 1.
		double ratio = Math.min((double) actualWidth / (double) desiredWidth,
				(double) actualHeight / (double) desiredHeight);
		float n = 1.0F;
		for (; n * 2.0F <= ratio; n *= 2.0F)
			;
		return (int) n;
	}

	/**
	 *  对服务器返回的数据进行解析
	 */
	@Override
	protected ParsedResult parseNetworkResponse(
			HttpResponse2 response) {
		ParsedResult r;
		synchronized (decodeLock) {
			try {
				byte[] data = response.body;
				BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
				Bitmap bitmap;
				// With no limits, the bytes are decoded once at full size with the requested
				// config.
				if (maxWidth == 0 && maxHeight == 0) {
					decodeOptions.inPreferredConfig = decodeConfig;
					bitmap = BitmapFactory.decodeByteArray(data, 0,
							data.length, decodeOptions);
				} else {
					// This pass fills only outWidth and outHeight, without allocating pixels, so
					// the real size is known before the memory is spent.
					decodeOptions.inJustDecodeBounds = true;
					BitmapFactory.decodeByteArray(data, 0, data.length,
							decodeOptions);
					int actualWidth = decodeOptions.outWidth;
					int actualHeight = decodeOptions.outHeight;
					int desiredWidth = resolveTargetSize(maxWidth, maxHeight,
							actualWidth, actualHeight);
					// The same helper gives the height when the width and height arguments are
					// swapped.
					int desiredHeight = resolveTargetSize(maxHeight, maxWidth,
							actualHeight, actualWidth);
					// This must be reset, or the next decode would again return only bounds and no
					// bitmap.
					decodeOptions.inJustDecodeBounds = false;
					decodeOptions.inSampleSize = computeSampleSize(actualWidth,
							actualHeight, desiredWidth, desiredHeight);
					Bitmap tempBitmap = BitmapFactory.decodeByteArray(data, 0,
							data.length, decodeOptions);
					// A power-of-two sample can leave the image larger than the target, so it is
					// scaled to the exact desired size and the intermediate bitmap is recycled.
					if (tempBitmap != null
							&& (tempBitmap.getWidth() > desiredWidth || tempBitmap
									.getHeight() > desiredHeight)) {
						bitmap = Bitmap.createScaledBitmap(tempBitmap,
								desiredWidth, desiredHeight, true);
						tempBitmap.recycle();
					} else {
						bitmap = tempBitmap;
					}
				}
				// A null bitmap means the bytes could not be decoded, and the response is wrapped
				// as an error.
				if (bitmap == null)
					r = ParsedResult.error(new BusinessException(response));
				else {
					CacheEntry2 cacheEntry = HeaderParser.parseCacheEntry(response);
					r = new ParsedResult(bitmap,
							cacheEntry);
				}
			} catch (OutOfMemoryError e) {
				// Logs the body length and url before converting the OOM into an error result.
				VolleyLog.logErrorMessage(
						"Caught OOM for %d byte image, url=%s",
						new Object[] { Integer.valueOf(response.body.length),
								url });
				r = ParsedResult.error(new BusinessException(e));
			}
		}
		return r;
	}

	/**
	 *  把解析得到的Bitmap交给回调
	 * @param response
	 */
	@Override
	protected void deliverResponse(Object response) {
		this.listener.onLoaded(response);
	}

	/**
	 * 优先级
	 * @return
	 */
	@Override
	public Priority getPriority() {
		// Requests of this type report LOW priority.
		return Priority.LOW;
	}
}
