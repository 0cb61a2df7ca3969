// Stands in for com.windo.common.widget.NoUnderlineSpan (outside widget library): a clickable span drawn without underline.
package com.windo.common.widget;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

public abstract class NoUnderlineSpan extends ClickableSpan {

    @Override
    public void updateDrawState(TextPaint paint) {
        super.updateDrawState(paint);
        paint.setUnderlineText(false);
    }
}
