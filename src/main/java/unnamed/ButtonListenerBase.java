package unnamed;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * A clickable span drawn like a small button: its text colour and background colour, without an
 * underline. The stroke and corner radius are kept for the subclasses.
 */
public abstract class ButtonListenerBase extends ClickableSpan {

    final int textColor;
    final int backgroundColor;
    final int strokeWidth;
    final int strokeColor;
    final int radius;

    public ButtonListenerBase(int textColor, int backgroundColor, int strokeWidth, int strokeColor, int radius) {
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        this.strokeWidth = strokeWidth;
        this.strokeColor = strokeColor;
        this.radius = radius;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        paint.setColor(textColor);
        paint.bgColor = backgroundColor;
        paint.setUnderlineText(false);
    }
}
