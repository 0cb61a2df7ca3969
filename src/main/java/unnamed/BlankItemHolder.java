/*
 * Caches the title view of one filter row for BlankListAdapter.
 */
package unnamed;

import android.widget.TextView;

final class BlankItemHolder
{

	BlankItemHolder(BlankListAdapter blanklistadapter)
	{
		owner = blanklistadapter;
	}

	final BlankListAdapter	owner;
	TextView titleView;
}
