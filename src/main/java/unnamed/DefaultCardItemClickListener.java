/*
 * Records a tapped row on the default-card list: the position goes to activity.selectedPosition
 * for the confirm listener and to the adapter, which then checks only that row.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.cmcc.wallet.mocam.activity.DefaultCardActivity;

public final class DefaultCardItemClickListener implements AdapterView.OnItemClickListener
{
    final DefaultCardActivity activity;

    public DefaultCardItemClickListener(DefaultCardActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id)
    {
        Logger2.info("DefaultCardActivity", "onItemClick arg2:" + position);
        activity.selectedPosition = position;
        DefaultCardActivity.getAdapter(activity).setSelectedIndex(position);
    }
}
