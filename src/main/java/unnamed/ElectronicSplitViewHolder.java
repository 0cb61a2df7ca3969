/*
 * Per-row cache of the split row's three TextViews, filled once in getView; adapter is just the
 * back reference.
 */
package unnamed;

import android.widget.TextView;

final class ElectronicSplitViewHolder {

	TextView countView;
	TextView moneyView;
	TextView dateView;
	final ElectronicSplitAdapter adapter;

	ElectronicSplitViewHolder(ElectronicSplitAdapter electronicsplitadapter)
	{
		adapter = electronicsplitadapter;
	}
}
