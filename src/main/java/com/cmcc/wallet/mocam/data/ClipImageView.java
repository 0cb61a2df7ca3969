package com.cmcc.wallet.mocam.data;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import unnamed.ClipGestureListener;

/**
 * 头像裁剪控件：图片按矩阵显示，可拖动、双击和双指缩放（ClipGestureListener）；缩放在最小、中间、最大倍数之间，
 * 图片始终盖住整个控件。
 */
public class ClipImageView extends ImageView {
    private final Matrix baseMatrix = new Matrix();
    private final Matrix transformMatrix = new Matrix();
    private final Matrix displayMatrix = new Matrix();
    private final float[] matrixValues = new float[9];
    private final ClipGestureListener gestureListener;
    private float minScale = 1.0f;
    private float midScale = 2.0f;
    private float maxScale = 3.0f;

    public ClipImageView(Context context) {
        this(context, null);
    }

    public ClipImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setScaleType(ScaleType.MATRIX);
        gestureListener = new ClipGestureListener(this, context);
    }

    /** 用户叠加的变换（拖动、缩放），修改后调用 applyMatrix 生效。 */
    public static Matrix getTransformMatrix(ClipImageView view) {
        return view.transformMatrix;
    }

    /** 把图片拉回到盖住控件的位置后显示当前矩阵。 */
    public static void applyMatrix(ClipImageView view) {
        view.checkBounds();
        view.setImageMatrix(view.getDisplayMatrix());
    }

    public static float getMinScale(ClipImageView view) {
        return view.minScale;
    }

    public static float getMidScale(ClipImageView view) {
        return view.midScale;
    }

    public static float getMaxScale(ClipImageView view) {
        return view.maxScale;
    }

    /** 在下一帧运行动画的下一步。 */
    public static void postAnimation(ClipImageView view, Runnable step) {
        view.postOnAnimation(step);
    }

    /** 当前的用户缩放倍数。 */
    public final float getScale() {
        transformMatrix.getValues(matrixValues);
        return matrixValues[Matrix.MSCALE_X];
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        resetMatrix();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        resetMatrix();
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        if (changed) {
            resetMatrix();
        }
        return changed;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureListener.handleTouchEvent(event);
    }

    private Matrix getDisplayMatrix() {
        displayMatrix.set(baseMatrix);
        displayMatrix.postConcat(transformMatrix);
        return displayMatrix;
    }

    /** 以居中裁剪方式让图片盖住控件，并清除用户变换。 */
    private void resetMatrix() {
        if (baseMatrix == null) {
            return;
        }
        Drawable drawable = getDrawable();
        int width = getWidth();
        int height = getHeight();
        baseMatrix.reset();
        transformMatrix.reset();
        if (drawable == null || width == 0 || height == 0) {
            return;
        }
        int drawableWidth = drawable.getIntrinsicWidth();
        int drawableHeight = drawable.getIntrinsicHeight();
        if (drawableWidth > 0 && drawableHeight > 0) {
            float scale = Math.max(width / (float) drawableWidth, height / (float) drawableHeight);
            baseMatrix.postScale(scale, scale);
            baseMatrix.postTranslate((width - drawableWidth * scale) / 2f, (height - drawableHeight * scale) / 2f);
        }
        setImageMatrix(getDisplayMatrix());
    }

    /** 缩小或拖动后若露出空白，把图片移回边缘。 */
    private void checkBounds() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        getDisplayMatrix().mapRect(rect);
        float dx = 0;
        float dy = 0;
        if (rect.left > 0) {
            dx = -rect.left;
        } else if (rect.right < getWidth()) {
            dx = getWidth() - rect.right;
        }
        if (rect.top > 0) {
            dy = -rect.top;
        } else if (rect.bottom < getHeight()) {
            dy = getHeight() - rect.bottom;
        }
        transformMatrix.postTranslate(dx, dy);
    }
}
