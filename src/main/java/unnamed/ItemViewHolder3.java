/*
 * Holds the title and divider views of one text row, together with a reference to its adapter.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 条目列表于的控件集<br>包含标题，分隔符等<br>
 */
final class ItemViewHolder3 {
	final TextListAdapter3 owner;
	ItemViewHolder3(final TextListAdapter3 self) {
		this.owner = self;
	}
	TextView title;
	ImageView divider;
}
