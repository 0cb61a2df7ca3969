/*
 * Builds the long-press menu for a trade row after storing the pressed row's record in the list's
 * selectedRecord, where the menu handler can find it. Item id 1 offers the plain detail view and
 * item id 0 offers order pick-up.
 */
package unnamed;

import android.view.ContextMenu;
import android.view.View;
import android.widget.TextView;

final class TradeDetailContextMenu implements View.OnCreateContextMenuListener {

	final TradeDetailList outer;

	TradeDetailContextMenu(TradeDetailList outer) {
		
		this.outer = outer;
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		Logger2.debug("TradeDetailList", "onCreateContextMenu");
		// The row's tag must be a RecordViewHolder whose dateView tag holds the TradeRecord, or
		// the casts fail.
		TextView ordid = ((RecordViewHolder) v.getTag()).dateView;
		outer.selectedRecord = (TradeRecord) ordid.getTag();
		Logger2.debug("TradeDetailList", "info: "
				+ outer.selectedRecord.getOrderId()
				+ " " + outer.selectedRecord.getAmount());
		menu.setHeaderTitle(outer.context
				.getString(R.string.trans_detail));
		// Types 4, 5 and 7, and type-6 records flagged "R", always get the detail item; other
		// types get pick-up only when canPickUp() is true.
		if (outer.transType == 4
				|| outer.transType == 5
				|| outer.transType == 7
				|| (outer.transType == 6 && (outer.selectedRecord != null && "R"
						.equals(outer.selectedRecord.getTxnFlag())))) {
			menu.add(0, 1, 0, outer.context.getString(R.string.rec_detail));
		} else {
			if (!outer.selectedRecord.canPickUp()) {
				menu.add(0, 1, 0,
						outer.context.getString(R.string.rec_detail));
				}
			else {
				menu.add(0, 0, 0,
						outer.context.getString(R.string.rec_detail_pickupordex));
			}
		}
	}
}
