package unnamed;

import com.cmcc.wallet.mocam.data.ClipImageView;

/**
 * 定时缩放任务。
 *
 */
public final class ZoomAnimator implements Runnable {
	/** 缩放控件。 */
	final ClipImageView view;
	/** 缩放步长。 */
	private final float scale;
	/** 缩放基点x。 */
	private final float x;
	/** 缩放基点y。 */
	private final float y;
	/** 放大缩小目标。当达到目标时停止缩放。 */
	private final float targetScale;

	/**
	 * 创建缩放任务。
	 * 
	 * @param view
	 *            缩放控件
	 * @param startScale
	 *            缩放初始倍数
	 * @param targetScale
	 *            缩放目标
	 * @param _x
	 *            缩放基点x
	 * @param _y
	 *            缩放基点y
	 */
	public ZoomAnimator(final ClipImageView view, final float startScale,
			final float targetScale, final float _x, final float _y) {
		this.view = view;
		this.targetScale = targetScale;
		x = _x;
		y = _y;

		if (startScale < targetScale) {
			// Each frame multiplies the scale by 7% in the zoom direction. Equal start and target
			// scales choose the shrinking step.
			this.scale = 1.07F;
		} else {
			this.scale = 0.93F;
		}
	}

	@Override
	public void run() {
		// Scales about the fixed base point, so that point stays still on screen.
		ClipImageView.getTransformMatrix(view).postScale(scale, scale, x, y);
		ClipImageView.applyMatrix(view);

		float currentScale = view.getScale();
		if ((scale > 1f && currentScale < targetScale)
				|| (scale < 1f && targetScale < currentScale)) {
			// Reposts itself until the scale reaches or passes the target.
			ClipImageView.postAnimation(view, this);
		} else {
			// We have gone passed the target scale.
			// Scale it to the target scale instead.
			final float delta = targetScale / currentScale;
			ClipImageView.getTransformMatrix(view).postScale(delta, delta, x, y);
			ClipImageView.applyMatrix(view);
		}
	}
}
