/*
 * Holds one list row's date, amount, status and detail views plus a status helper; the context
 * menu reads it back from the row's tag.
 */
package unnamed;

import android.widget.TextView;

final class RecordViewHolder {
	TextView dateView;
	TextView amountView;
	TextView statusView;
	TextView detailView;

	final TradeStatusHelper helper;

	RecordViewHolder(TradeStatusHelper helper) {
		this.helper = helper;
	}
}
