/*
 * Caches one default-card row's radio icon and label; DefaultCardAdapter keeps it in the row
 * view's tag.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class DefaultCardItemViewHolder
{

    DefaultCardItemViewHolder(DefaultCardAdapter defaultcardadapter)
    {
        owner = defaultcardadapter;
    }

    ImageView icon;
    TextView label;    
    final DefaultCardAdapter owner;
}
