/*
 * Holds the title, expand indicator and arrow views of one group row.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 分组节点列表项的控件集
 */
final class GroupViewHolder {
	TextView title;
	ImageView indicator;
	ImageView arrow;
}
