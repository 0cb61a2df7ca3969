// Stands in for com.windo.common.widget.progressbar.BitmapProgressBar (outside widget library): a horizontal progress bar over a card or app icon.
package com.windo.common.widget.progressbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class BitmapProgressBar extends ProgressBar {

    public BitmapProgressBar(Context context) {
        this(context, null);
    }

    public BitmapProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setMax(100);
    }

    /** Shows the given percentage (0 to 100). */
    public void updateProgress(int percent) {
        setProgress(Math.max(0, Math.min(getMax(), percent)));
        invalidate();
    }
}
