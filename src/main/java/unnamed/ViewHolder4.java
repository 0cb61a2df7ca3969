/*
 * Caches the icon and label views of one ItemArrayAdapter row.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class ViewHolder4 {
    ImageView icon;
    TextView label;
}
