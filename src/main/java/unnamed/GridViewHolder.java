/*
 * Caches a home grid cell's icon and title views so HomeGridAdapter can rebind recycled cells
 * without lookups.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class GridViewHolder
{

    GridViewHolder(HomeGridAdapter homegridadapter)
    {
        adapter = homegridadapter;
    }

    final HomeGridAdapter adapter;
    ImageView icon;
    TextView title;
}
