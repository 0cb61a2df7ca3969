/*
 * Caches one app row's views, looked up once by AppListAdapter.getView and kept as the row's tag
 * for reuse.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class AppListViewHolder
{

    AppListViewHolder(AppListAdapter adapter)
    {
        owner = adapter;
    }

    final AppListAdapter owner;
    TextView primaryStat;
    TextView secondaryStat;
    LinearLayout detailArea;
    ImageView logo;
    TextView name;
    TextView status;
    LinearLayout uninstallArea;
}
