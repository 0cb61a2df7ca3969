/*
 * Toggles the split-record list on the detail screen, keyed on the list view's current visibility,
 * and swaps the arrow image to match.
 */
package unnamed;

import android.view.View;

import com.talretix.coupon.main_activity.MyElectronicDetailActivity;

public final class ExpandToggleListener implements View.OnClickListener
{
	final MyElectronicDetailActivity activity;

	public ExpandToggleListener(MyElectronicDetailActivity activity)
	{
		this.activity = activity;
	}

	/**
	 * 展开拆分列表
	 * @param v
	 */
	@Override
	public final void onClick(View v) {
		// A hidden list is not made visible here: the up arrow is set and requestSplitRecords
		// fetches the records first.
		if (MyElectronicDetailActivity.getSplitListView(this.activity).getVisibility() != View.VISIBLE) {
			MyElectronicDetailActivity.getSplitInfoImage(this.activity)
			.setImageDrawable(this.activity.getResources().getDrawable(
					ResourceUtil2.getResourceId(MyElectronicDetailActivity.instance, 
							"drawable", "cyber_electronic_up_arrow_item")));

			MyElectronicDetailActivity.requestSplitRecords(this.activity);
		} else {
			// A visible list is hidden at once without any request.
			MyElectronicDetailActivity.getSplitListView(this.activity).setVisibility(View.GONE);
			MyElectronicDetailActivity.getSplitInfoImage(this.activity)
			.setImageDrawable(this.activity.getResources().getDrawable(
					ResourceUtil2.getResourceId(MyElectronicDetailActivity.instance, 
							"drawable", "cyber_electronic_down_arrow_item")));

		}
	}
}
