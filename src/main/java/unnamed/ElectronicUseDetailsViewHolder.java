package unnamed;

import android.widget.TextView;

/**
 * Keeps a row's views in its tag so lookups run once per row.
 */
final class ElectronicUseDetailsViewHolder {
	final ElectronicUseDetailsAdapter adapter;

	TextView nameView;
	TextView balanceView;
	TextView validityView;
	TextView stateView;
	TextView stateTextView;
	TextView titleView;
	
	ElectronicUseDetailsViewHolder(ElectronicUseDetailsAdapter adapter) {
		this.adapter = adapter;
	}
	
}
