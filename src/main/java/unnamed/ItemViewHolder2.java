/*
 * Holds the icon, name, status, time and number views of one list row, together with the
 * AdapterHolder it was made from.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class ItemViewHolder2 {
		ItemViewHolder2(final AdapterHolder holder) {
			this.holder = holder;
		}
		final AdapterHolder holder;
		ImageView icon;
		TextView name;
		TextView status;
		TextView time;
		TextView number;
	}
