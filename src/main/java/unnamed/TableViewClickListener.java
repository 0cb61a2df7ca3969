package unnamed;

import android.view.View;

import br.com.dina.ui.widget.UITableView;

public final class TableViewClickListener
    implements android.view.View.OnClickListener
{

    final UITableView view;
    public TableViewClickListener(UITableView tableView)
    {
        view = tableView;
    }

    @Override
    public final void onClick(View clickedView)
    {
        // The row index in the clicked view's tag goes to the table's listener, if one is set. The
        // tag must be an Integer. Another type throws ClassCastException, and a null tag throws
        // NullPointerException.
        if (UITableView.a(view) != null)
            UITableView.a(view).a(((Integer)clickedView.getTag()).intValue());
    }
}
