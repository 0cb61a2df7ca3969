/*
 * Shows an array of record-type texts. The entry matching the activity's current record type uses
 * the trade green colour, and the others use the trade black colour.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cmcc.wallet.mocam.activity.pelvotix.TradingRecordActivity;

public final class TradingRecordTextAdapter extends BaseAdapter
{

    public TradingRecordTextAdapter(TradingRecordActivity activity, String as[])
    {
        // Fields are set only when both arguments are non-null; otherwise getCount reports zero
        // items.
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
        // A position at or past the end of the array returns null instead of throwing.
        return items != null && position < items.length ? items[position] : null;
    }

    public final long getItemId(int position)
    {
        return 0L;
    }

    public final View getView(int position, View view, ViewGroup parent)
    {
        // A recycled view is reused as is, and a new one is inflated from a layout whose root must
        // be a TextView.
        View itemView = view != null ? view : LayoutInflater.from(activity).inflate(R.layout.trading_record_text, null);
        TextView textview = (TextView)itemView;
        textview.setText(items[position]);
        // Both colours are applied explicitly so recycled views never keep a stale highlight.
        if (position == activity.getRecordType())
            textview.setTextColor(activity.getResources().getColor(R.color.trade_type_color_green));
        else
            textview.setTextColor(activity.getResources().getColor(R.color.trade_type_color_black));
        return itemView;
    }

    private TradingRecordActivity activity;
    private String items[];
}
