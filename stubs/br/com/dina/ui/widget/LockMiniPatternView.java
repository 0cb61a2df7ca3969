// Stand-in for br.com.dina.ui.widget.LockMiniPatternView (gesture-lock library, not served by a registry).
package br.com.dina.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A small 3x3 grid that shows which dots the first drawing of a new pattern joined.
 */
public class LockMiniPatternView extends View {
    private final boolean[][] marked = new boolean[3][3];
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LockMiniPatternView(Context context) {
        this(context, null);
    }

    public LockMiniPatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the dots set in the 3x3 array. */
    public void a(boolean[][] cells) {
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 3; column++) {
                marked[row][column] = cells[row][column];
            }
        }
        invalidate();
    }

    /** Shows no dot marked. */
    public void a() {
        a(new boolean[3][3]);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        float cellWidth = getWidth() / 3f;
        float cellHeight = getHeight() / 3f;
        float radius = Math.min(cellWidth, cellHeight) * 0.3f;
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 3; column++) {
                paint.setColor(marked[row][column] ? Color.rgb(0x33, 0x99, 0xdd) : Color.LTGRAY);
                canvas.drawCircle((column + 0.5f) * cellWidth, (row + 0.5f) * cellHeight, radius, paint);
            }
        }
    }
}
