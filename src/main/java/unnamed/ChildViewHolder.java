/*
 * Holds the container and title views of one child row so the row can be reused.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 子节点列表项的控件集
 */
final class ChildViewHolder {
	LinearLayout container;
	TextView title;
}
