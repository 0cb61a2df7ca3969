/*
 * Applies a record filter when a filter row in the popup is tapped. It closes the popup and marks
 * a fresh load, so RepayRecordCallback replaces the list. It then queries the current card's
 * records with the row position as the filter.
 */
package unnamed;

import android.view.View;

import com.pelvotix.credit_card.activity.RepayRecordActivity;

final class BlankItemClickListener
	implements android.view.View.OnClickListener
{

	BlankItemClickListener(BlankListAdapter blanklistadapter, int i)
	{
		adapter = blanklistadapter;
		position = i;
	}

	public final void onClick(View view)
	{
		// Row 0, the one without a title, does nothing; neither does any tap while the popup is
		// absent or hidden.
		if ((position != 0) && (RepayRecordActivity.getFilterPopup(adapter.activity) != null) && RepayRecordActivity.getFilterPopup(adapter.activity).isShowing())
		{
			RepayRecordActivity.getFilterPopup(adapter.activity).dismiss();
			RepayRecordActivity.setLoading(adapter.activity, true);
			RepayRecordActivity.queryRecordsFor(adapter.activity, RepayRecordActivity.getCredit(adapter.activity).getCardTail(), position, "1");
			RepayRecordActivity.markNoMoreRecords(adapter.activity);
		}
	}

	final BlankListAdapter adapter;
	private final int	position;
}
