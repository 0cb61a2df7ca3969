/*
 * Supplies the rows of the filter popup on the repayment-record screen, where the list holds the
 * row titles. The first four positions get fixed backgrounds, and row 0 shows no title. Each row
 * gets a BlankItemClickListener that runs the query for its position.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelvotix.credit_card.R;
import com.pelvotix.credit_card.activity.RepayRecordActivity;
import com.pelvotix.credit_card.util.MResource;

import java.util.ArrayList;

public final class BlankListAdapter extends BaseAdapter
{
	final RepayRecordActivity activity;
	private ArrayList					items;
	private LayoutInflater	inflater;

	public BlankListAdapter(RepayRecordActivity activity, Context context, ArrayList items)
	{
		this.activity = activity;
		this.items = items;
		inflater = LayoutInflater.from(context);
	}

	public final int getCount()
	{
		return items.size();
	}

	public final Object getItem(int i)
	{
		return items.get(i);
	}

	public final long getItemId(int i)
	{
		return i;
	}

	/**
	 * Background, title visibility and the click listener are set for every position, so a recycled
	 * row view is refreshed in full. Positions above 3 always get a freshly inflated view.
	 */
	public final View getView(int i, View view, ViewGroup parent)
	{
		BlankItemHolder holder;
		// Because views for positions above 3 are never reused, they keep the inflated layout's
		// own background instead of one left over from rows 0-3.
		if (view == null || i > 3)
		{
			holder = new BlankItemHolder(this);
			view = inflater.inflate(
				MResource.getIdByName(RepayRecordActivity.activeInstance, "layout", "cyber_interface_blank_list_item"), null);
			holder.titleView = (TextView) view.findViewById(MResource.getIdByName(
				RepayRecordActivity.activeInstance, "id", "cyber_interface_textView"));
			view.setTag(holder);
		}
		else
		{
			holder = (BlankItemHolder) view.getTag();
		}
		// Reset first, because row 0 hides the title and its view may be recycled for another
		// position.
		holder.titleView.setVisibility(View.VISIBLE);
		switch (i)
		{
			case 0:
				holder.titleView.setVisibility(View.GONE);
				view.setBackgroundResource(R.drawable.dy_sel_1);
				break;
			case 1:
				view.setBackgroundResource(R.drawable.cyber_interface_list_backtop);
				break;
			case 2:
				view.setBackgroundResource(R.drawable.cyber_interface_list_backcentre);
				break;
			case 3:
				view.setBackgroundResource(R.drawable.cyber_interface_list_backbottm);
				break;
		}
		view.setOnClickListener(new BlankItemClickListener(this, i));
		holder.titleView.setText((CharSequence) items.get(i));
		return view;
	}
}
