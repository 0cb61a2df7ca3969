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
        // The clicked view's tag must be an Integer. Another type throws ClassCastException, and a
        // null tag throws NullPointerException.
        UITableView.a(view);
        ((Integer)clickedView.getTag()).intValue();
    }
}
