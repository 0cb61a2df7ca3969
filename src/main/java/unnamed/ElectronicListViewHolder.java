/*
 * Per-row cache of the four TextViews found once in getView and reused for recycled rows; adapter
 * is just the back reference.
 */
package unnamed;

import android.widget.TextView;

final class ElectronicListViewHolder
{

    TextView nameView;
    TextView balanceView;
    TextView validityView;
    TextView stateView;
    final ElectronicListAdapter adapter;

    ElectronicListViewHolder(ElectronicListAdapter electroniclistadapter)
    {
        adapter = electroniclistadapter;
    }
}
