/*
 * Toggles the tapped row's menu in modes 0 and 3, reading the holder from the clicked view's tag.
 * Opening shows the menu, installs the adapter's touch listener and records the position; closing
 * hides the menu and calls resetUi.
 */
package unnamed;

import android.view.View;

final class ExpandCardClickListener implements View.OnClickListener {

	final CardManageListAdapter adapter;
	private int position;

	ExpandCardClickListener(CardManageListAdapter adapter,
			int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View view) {
		CardViewHolder3 holder = (CardViewHolder3) view.getTag();
		if ((adapter.mode == 0) || (adapter.mode == 3)) {
			int i = holder.popMenuLayout.getVisibility();
			Logger2.debug("CardManageListAdapter", new StringBuilder().append("viewCode ").append(i)
							.toString());
			if (i == View.GONE) {
				holder.popMenuLayout.setVisibility(View.VISIBLE);
				adapter.listView.setOnTouchListener(adapter.touchListener);
				adapter.setSelectedPosition(position);
			} else if (i == View.VISIBLE) {
				holder.popMenuLayout.setVisibility(View.GONE);
				adapter.resetUi();
			}
		}
	}
}
