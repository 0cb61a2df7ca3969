/*
 * Turns touch events on a ClipImageView into image movement and zoom by editing the view's
 * transform matrix and applying it. handleTouchEvent feeds each event first to a GestureDetector,
 * which reports double taps to onDoubleTap, and otherwise to a ScaleGestureDetector, which calls
 * onScale. It then tracks the pointer centroid itself to drag the image.
 */
package unnamed;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

import com.cmcc.wallet.mocam.data.ClipImageView;

/**
 * 手势事件监听，用于处理缩放，移动，拖动。
 */
public final class ClipGestureListener extends GestureDetector.SimpleOnGestureListener implements
	ScaleGestureDetector.OnScaleGestureListener {

    /** 缩放控件。 */
    final ClipImageView view; 
    /** 手势分析器。 */
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    /** 拖拽起始余量。 */
    private float           touchSlop;
    /** 上次的焦点坐标。 */
    private float           lastFocusX;
    /** 上次的焦点坐标。 */
    private float           lastFocusY;
    /**
     * Pointer count seen on the previous event; a change restarts the drag from the new centroid,
     * and zero marks a finished gesture.
     */
    private float           lastPointerCount;
    /** 上次拖动产生的速度。 */ 
    private VelocityTracker velocityTracker;
    private boolean         isDragging;

	/**
	 * 手势事件处理器。
	 * 
	 * @param view
	 *            缩放控件
	 * @param context
	 *            上下文
	 */
	public ClipGestureListener(final ClipImageView view, final Context context) { 
		this.view = view;
		scaleDetector = new ScaleGestureDetector(context, this);
		gestureDetector = new GestureDetector(context, this);
		gestureDetector.setOnDoubleTapListener(this);

		final ViewConfiguration configuration = ViewConfiguration.get(context);
		touchSlop = configuration.getScaledTouchSlop();
	}

	/**
	 * 响应用户操作触发实际缩放、移动、拖拽动作。
	 * 
	 * @param event
	 *            用户操作事件
	 * @return 始终为{@code true}
	 */
	public boolean handleTouchEvent(final MotionEvent event) {
		// 手势分析，未处理时再做缩放分析
		if(!gestureDetector.onTouchEvent(event)) {
		    // The gesture detector reports a double tap as handled because onDoubleTap returns
		    // true, so that event skips scaling and dragging.
		    scaleDetector.onTouchEvent(event);

		    final int pointerCount = event.getPointerCount();

		    // 计算拖拽的中点位置
		    float x = 0, y = 0;
		    for (int i = 0; i < pointerCount; i++) {
			    x += event.getX(i);
			    y += event.getY(i);
		    }
		    // Averages all pointers into one focus point. Example: fingers at (100, 200) and (300,
		    // 400) give (200, 300).
		    x = x / pointerCount;
		    y = y / pointerCount;

		    // 状态改变时重新开始
		    if (pointerCount != lastPointerCount) {
			    isDragging = false;
			    if (velocityTracker != null) {
				velocityTracker.clear();
			    }
			    // Without this reset, lifting or adding a finger would shift the centroid in one
			    // jump, and the jump would be read as a drag.
			    lastFocusX = x;
			    lastFocusY = y;
		    }
		    lastPointerCount = pointerCount;

		    switch (event.getAction()) {
		    case MotionEvent.ACTION_DOWN:
			    if (velocityTracker == null) {
				velocityTracker = VelocityTracker.obtain();
			    } else {
				velocityTracker.clear();
			    }
			    velocityTracker.addMovement(event);

			    lastFocusX = x;
			    lastFocusY = y;
			    isDragging = false;
			    break;

		    case MotionEvent.ACTION_MOVE: {
			    // The distance is measured from the last focus, which only advances while
			    // dragging, so small moves add up. Example: with a slop of 8, a move of (6, 6)
			    // gives about 8.49 and starts the drag.
			    final float dx = x - lastFocusX, dy = y - lastFocusY;

			    if (!isDragging) {
				// 当前焦点移动距离大于拖拽起始余量时才当做拖拽
				isDragging = Math.sqrt((dx * dx) + (dy * dy)) >= touchSlop;
			    }

			    if (isDragging) {
				if (view.getDrawable() != null) {
				    // 移动焦点
				    ClipImageView.getTransformMatrix(view).postTranslate(dx, dy);
				    ClipImageView.applyMatrix(view);
				}

				lastFocusX = x;
				lastFocusY = y;

				if (velocityTracker != null) {
				    velocityTracker.addMovement(event);
				}
			    }
			    break;
		    }

		    case MotionEvent.ACTION_UP:
		    case MotionEvent.ACTION_CANCEL:
			lastPointerCount = 0;
			if (velocityTracker != null) {
	                    velocityTracker.recycle();
	                    velocityTracker = null;
			}
			break;
		    }
	    }
	    return true;
	}

	@Override
	public boolean onDoubleTap(final MotionEvent ev) {
	    try { 

		float scale = view.getScale();
		float x = view.getWidth() / 2, y = view.getHeight() / 2;

		// Below the middle scale zooms to the middle, from the middle up to just below the maximum
		// zooms to the maximum, and anything else returns to the minimum, centred on the view.
		if (scale < ClipImageView.getMidScale(view)) {
			view.post(new ZoomAnimator(view, scale, ClipImageView.getMidScale(view), x, y));
		} else if ((scale >= ClipImageView.getMidScale(view)) && (scale < ClipImageView.getMaxScale(view))) {
			view.post(new ZoomAnimator(view, scale, ClipImageView.getMaxScale(view), x, y));
		} else {
			view.post(new ZoomAnimator(view, scale, ClipImageView.getMinScale(view), x, y));
		}
	    }catch(Exception e) {}
		return true;
	}

	@Override
	public boolean onScale(final ScaleGestureDetector detector) {
		float scale = view.getScale();
		float scaleFactor = detector.getScaleFactor();

		if ((view.getDrawable() != null)
				&& ((scale < ClipImageView.getMaxScale(view) && scaleFactor > 1f) || (scale > ClipImageView
						.getMinScale(view) && scaleFactor < 1f))) {
			// Clamps the factor so the result lands exactly on a bound. Example: scale 2.8,
			// maximum 3 and factor 1.2 would give 3.36, so the factor becomes 3 / 2.8, about
			// 1.071.
			if (scaleFactor * scale < ClipImageView.getMinScale(view)) {
				scaleFactor = ClipImageView.getMinScale(view) / scale;
			}
			if (scaleFactor * scale > ClipImageView.getMaxScale(view)) {
				scaleFactor = ClipImageView.getMaxScale(view) / scale;
			}
			ClipImageView.getTransformMatrix(view).postScale(scaleFactor, scaleFactor, view.getWidth() / 2,
					view.getHeight() / 2);
			ClipImageView.applyMatrix(view);
		}
		return true;
	}

	@Override
	public boolean onScaleBegin(final ScaleGestureDetector detector) {
		return true;
	}

	@Override
	public void onScaleEnd(final ScaleGestureDetector detector) {
	}
}
