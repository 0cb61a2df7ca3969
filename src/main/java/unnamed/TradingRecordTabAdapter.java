/*
 * Shows an array of record-type labels as tabs. The tab whose position equals the activity's
 * current record type is light green, and the others are white.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cmcc.wallet.mocam.activity.pelvotix.TradingRecordActivity;

public final class TradingRecordTabAdapter extends BaseAdapter
{

    /**
     * With a null activity or array, both fields stay null and the adapter reports no items.
     */
    public TradingRecordTabAdapter(TradingRecordActivity activity, String as[])
    {
        if (activity != null && as != null)
        {
            this.activity = activity;
            items = as;
        }
    }

    public final int getCount()
    {
        return items == null ? 0 : items.length;
    }

    public final Object getItem(int position)
    {
        // Positions at or past the array's end give null.
        return items != null && position < items.length ? items[position] : null;
    }

    public final long getItemId(int position)
    {
        return 0L;
    }

    public final View getView(int position, View view, ViewGroup parent)
    {
        // The tab layout's root must be a TextView, since the view is cast to one.
        View itemView = view != null ? view : LayoutInflater.from(activity).inflate(R.layout.trading_record_tab, null);
        TextView textview = (TextView)itemView;
        textview.setText(items[position]);
        // The colour is set on every bind so a recycled view loses an old highlight.
        if (position == activity.getRecordType())
            textview.setTextColor(activity.getResources().getColor(R.color.light_green));
        else
            textview.setTextColor(activity.getResources().getColor(R.color.White));
        return itemView;
    }

    private TradingRecordActivity activity;
    private String items[];
}
