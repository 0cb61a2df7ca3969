package unnamed;

import android.view.View;

/**
 * A UITableView row that shows a view the caller inflated itself.
 */
public final class ViewTableItem {
    public final View view;
    public boolean clickable = true;

    public ViewTableItem(View view) {
        this.view = view;
    }
}
