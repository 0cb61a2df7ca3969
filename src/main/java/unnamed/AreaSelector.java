package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

/**
 * A list of choices that drops down under its anchor view when the anchor is clicked, and closes
 * on a second click or a touch outside. It is as wide as a given parent view, or as wide as the
 * longest choice.
 */
public final class AreaSelector extends PopupWindow implements View.OnClickListener {
    private final ListView listView;
    private final View anchor;
    private final View parent;

    public AreaSelector(Context context, View anchor, ListAdapter adapter, View parent) {
        this(context, anchor, adapter, parent, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public AreaSelector(Context context, View anchor, ListAdapter adapter, String longest) {
        this(context, anchor, adapter, null, widthFor(context, longest));
    }

    private AreaSelector(Context context, View anchor, ListAdapter adapter, View parent, int width) {
        super(context);
        this.anchor = anchor;
        this.parent = parent;
        listView = new ListView(context);
        listView.setAdapter(adapter);
        setContentView(listView);
        setWidth(width);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        anchor.setOnClickListener(this);
    }

    /** The width of the longest choice in 16sp text, with room for padding. */
    private static int widthFor(Context context, String longest) {
        Paint paint = new Paint();
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                context.getResources().getDisplayMetrics()));
        float padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48,
                context.getResources().getDisplayMetrics());
        return (int) (paint.measureText(longest == null ? "" : longest) + padding);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        listView.setOnItemClickListener(listener);
    }

    @Override
    public void onClick(View view) {
        if (isShowing()) {
            dismiss();
        } else {
            if (parent != null && parent.getWidth() > 0) {
                setWidth(parent.getWidth());
            }
            showAsDropDown(anchor);
        }
    }
}
