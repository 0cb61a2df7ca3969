// Stand-in for br.com.dina.ui.widget.UITableView (table-view library, not served by a registry).
package br.com.dina.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.HomeFragment2;
import unnamed.TableItemClickListener;
import unnamed.ViewTableItem;

/**
 * A vertical list of rows built from the items added to it. A click on a clickable row tells the
 * listener the row's index (its tag).
 */
public class UITableView extends LinearLayout {

    /** Hears the index of the row clicked. */
    public interface ClickListener {
        void a(int index);
    }

    private final List<Object> items = new ArrayList<Object>();
    private ClickListener clickListener;

    public UITableView(Context context) {
        this(context, null);
    }

    public UITableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** The listener that hears row clicks, or null. */
    public static ClickListener a(UITableView tableView) {
        return tableView.clickListener;
    }

    public void a(ClickListener listener) {
        clickListener = listener;
    }

    public void a(HomeFragment2 item) {
        items.add(item);
    }

    public void a(ViewTableItem item) {
        items.add(item);
    }

    /** A row with a title only. */
    public void a(String title) {
        items.add(new HomeFragment2(title, null));
    }

    /** A row with a title, marked "new" when showNew is set. */
    public void a(String title, boolean showNew) {
        items.add(new HomeFragment2(title, showNew ? "new" : null));
    }

    /** Builds one row per item added, in order. */
    public void b() {
        removeAllViews();
        for (int index = 0; index < items.size(); index++) {
            Object item = items.get(index);
            View row;
            boolean clickable;
            if (item instanceof ViewTableItem) {
                row = ((ViewTableItem) item).view;
                clickable = ((ViewTableItem) item).clickable;
                if (row.getParent() instanceof ViewGroup) {
                    ((ViewGroup) row.getParent()).removeView(row);
                }
            } else {
                HomeFragment2 basic = (HomeFragment2) item;
                row = basicRow(basic);
                clickable = basic.clickable;
            }
            row.setTag(Integer.valueOf(index));
            if (clickable) {
                row.setOnClickListener(new TableItemClickListener(this));
            }
            addView(row);
        }
    }

    /** Removes every item and row. */
    public void c() {
        items.clear();
        removeAllViews();
    }

    private View basicRow(HomeFragment2 item) {
        Context context = getContext();
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        if (item.drawable != 0) {
            ImageView icon = new ImageView(context);
            icon.setImageResource(item.drawable);
            row.addView(icon);
        }
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        TextView title = new TextView(context);
        title.setText(item.title);
        texts.addView(title);
        if (item.subtitle != null) {
            TextView subtitle = new TextView(context);
            subtitle.setText(item.subtitle);
            texts.addView(subtitle);
        }
        row.addView(texts);
        return row;
    }
}
