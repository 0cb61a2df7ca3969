/*
 * Forwards a row click to the object returned by UITableView.a, passing the clicked view's tag.
 */
package unnamed;

import android.view.View;

import br.com.dina.ui.widget.UITableView;

public final class TableItemClickListener implements View.OnClickListener {

    final UITableView tableView;

    public TableItemClickListener(UITableView uiTableView) {
        this.tableView = uiTableView;
    }

    @Override
    public final void onClick(View view) {
        // Nothing happens while UITableView.a returns null; the tag must be an Integer.
        if (UITableView.a(this.tableView) != null) {
            UITableView.a(this.tableView).a((Integer) view.getTag());
        }
    }
}
