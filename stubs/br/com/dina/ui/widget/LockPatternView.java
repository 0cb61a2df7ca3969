// Stand-in for br.com.dina.ui.widget.LockPatternView (gesture-lock library, not served by a registry).
package br.com.dina.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import unnamed.Cell;
import unnamed.DataCallback;
import unnamed.FeedbackState;
import unnamed.SavedStateCreator;

/**
 * A 3x3 grid of dots the user joins with one stroke. When the finger goes down the listener hears
 * onEmpty (a new pattern starts); when it lifts over at least one dot it hears onLoaded with the
 * cells in the order they were joined. A dot skipped over on a straight line between two joined dots
 * is joined too, and no dot is joined twice.
 */
public class LockPatternView extends View {
    private final ArrayList<Cell> pattern = new ArrayList<Cell>();
    private final boolean[][] joined = new boolean[3][3];
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private DataCallback listener;
    private FeedbackState displayMode = FeedbackState.Correct;
    private boolean inStealthMode;
    private boolean drawing;

    public LockPatternView(Context context) {
        this(context, null);
    }

    public LockPatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets who hears the start of a pattern and the finished pattern. */
    public void a(DataCallback listener) {
        this.listener = listener;
    }

    /** Clears the drawn pattern and shows the grid as at the start. */
    public void a() {
        pattern.clear();
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 3; column++) {
                joined[row][column] = false;
            }
        }
        displayMode = FeedbackState.Correct;
        invalidate();
    }

    /** Shows the drawn pattern as correct, animated or wrong. */
    public void a(FeedbackState mode) {
        displayMode = mode;
        invalidate();
    }

    /** In stealth mode the joining line is not drawn. */
    public void a(boolean inStealthMode) {
        this.inStealthMode = inStealthMode;
        invalidate();
    }

    /** Clears the pattern once its feedback has been shown. */
    public void refresh() {
        a();
    }

    /** The pattern as a string of dot numbers 1 to 9, row by row. */
    public static String a(List cells) {
        StringBuilder builder = new StringBuilder();
        for (Object item : cells) {
            Cell cell = (Cell) item;
            builder.append(cell.getRow() * 3 + cell.getColumn() + 1);
        }
        return builder.toString();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            a();
            drawing = true;
            if (listener != null) {
                listener.onEmpty();
            }
            join(event.getX(), event.getY());
            return true;
        case MotionEvent.ACTION_MOVE:
            if (drawing) {
                join(event.getX(), event.getY());
            }
            return true;
        case MotionEvent.ACTION_UP:
            if (drawing) {
                join(event.getX(), event.getY());
                drawing = false;
                if (!pattern.isEmpty() && listener != null) {
                    listener.onLoaded(new ArrayList<Cell>(pattern));
                }
            }
            return true;
        case MotionEvent.ACTION_CANCEL:
            drawing = false;
            a();
            return true;
        default:
            return false;
        }
    }

    private void join(float x, float y) {
        float cellWidth = getWidth() / 3f;
        float cellHeight = getHeight() / 3f;
        if (cellWidth <= 0 || cellHeight <= 0) {
            return;
        }
        int column = (int) (x / cellWidth);
        int row = (int) (y / cellHeight);
        if (row < 0 || row > 2 || column < 0 || column > 2) {
            return;
        }
        float dx = x - (column + 0.5f) * cellWidth;
        float dy = y - (row + 0.5f) * cellHeight;
        float radius = Math.min(cellWidth, cellHeight) * 0.35f;
        if (dx * dx + dy * dy > radius * radius || joined[row][column]) {
            return;
        }
        if (!pattern.isEmpty()) {
            Cell last = pattern.get(pattern.size() - 1);
            int rowStep = row - last.getRow();
            int columnStep = column - last.getColumn();
            if ((Math.abs(rowStep) == 2 || rowStep == 0) && (Math.abs(columnStep) == 2 || columnStep == 0)) {
                int middleRow = last.getRow() + rowStep / 2;
                int middleColumn = last.getColumn() + columnStep / 2;
                if (!joined[middleRow][middleColumn]) {
                    add(middleRow, middleColumn);
                }
            }
        }
        add(row, column);
    }

    private void add(int row, int column) {
        joined[row][column] = true;
        pattern.add(new Cell(row, column));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellWidth = getWidth() / 3f;
        float cellHeight = getHeight() / 3f;
        float radius = Math.min(cellWidth, cellHeight) * 0.2f;
        int lineColor = displayMode == FeedbackState.Wrong ? Color.RED : Color.rgb(0x33, 0x99, 0xdd);
        paint.setStyle(Paint.Style.FILL);
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 3; column++) {
                paint.setColor(joined[row][column] && !inStealthMode ? lineColor : Color.LTGRAY);
                canvas.drawCircle((column + 0.5f) * cellWidth, (row + 0.5f) * cellHeight, radius, paint);
            }
        }
        if (inStealthMode) {
            return;
        }
        paint.setColor(lineColor);
        paint.setStrokeWidth(radius / 2);
        for (int index = 1; index < pattern.size(); index++) {
            Cell from = pattern.get(index - 1);
            Cell to = pattern.get(index);
            canvas.drawLine((from.getColumn() + 0.5f) * cellWidth, (from.getRow() + 0.5f) * cellHeight,
                    (to.getColumn() + 0.5f) * cellWidth, (to.getRow() + 0.5f) * cellHeight, paint);
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        return new SavedState(super.onSaveInstanceState(), a(pattern), displayMode.ordinal());
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        SavedState saved = (SavedState) state;
        super.onRestoreInstanceState(saved.getSuperState());
        a();
        for (int index = 0; index < saved.pattern.length(); index++) {
            int number = saved.pattern.charAt(index) - '1';
            add(number / 3, number % 3);
        }
        displayMode = FeedbackState.values()[saved.displayMode];
    }

    /** The drawn pattern and its display mode, kept across a configuration change. */
    public static class SavedState extends BaseSavedState {
        public static final Parcelable.Creator CREATOR = new SavedStateCreator();
        final String pattern;
        final int displayMode;

        SavedState(Parcelable superState, String pattern, int displayMode) {
            super(superState);
            this.pattern = pattern;
            this.displayMode = displayMode;
        }

        public SavedState(Parcel in, byte unused) {
            super(in);
            pattern = in.readString();
            displayMode = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeString(pattern);
            out.writeInt(displayMode);
        }
    }
}
