// Stands in for com.windo.common.widget.AlignGallery (outside widget library): a gallery of pictures that reports a tap on a picture.
package com.windo.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Gallery;

public class AlignGallery extends Gallery {

    /** Told when the user taps the shown picture. */
    public interface IOnItemClickListener {
        void onFinish();
    }

    private IOnItemClickListener tapListener;

    public AlignGallery(Context context) {
        super(context);
    }

    public AlignGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlignGallery(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnTapListener(IOnItemClickListener listener) {
        this.tapListener = listener;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent event) {
        boolean handled = super.onSingleTapUp(event);
        if (tapListener != null) {
            tapListener.onFinish();
            return true;
        }
        return handled;
    }
}
