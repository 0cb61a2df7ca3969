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
    public final void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        Logger2.info("DefaultCardActivity", "onItemClick arg2:" + i);
        // The confirm listener reads selectedPosition. setSelectedIndex redraws the adapter so
        // only this row is marked.
        activity.selectedPosition = i;
        DefaultCardActivity.getAdapter(activity).setSelectedIndex(i);
    }
}
