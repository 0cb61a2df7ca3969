/*
 * Adapts a plain List of strings to rows inflated from the text_list layout, reusing each row's
 * TextView through the view tag. setItems swaps the list and notifies observers, and a null list
 * gives an empty adapter.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cmcc.wallet.mocam.activity.PayPhonemoneyActivity;

import java.util.List;

public final class TextListAdapter extends BaseAdapter {

    private List items;
    private LayoutInflater inflater;
    /**
     * Holds whichever TextView getView bound last; each call overwrites it, so it only has meaning
     * within a single getView call.
     */
    private TextView itemView;
    final PayPhonemoneyActivity activity;

    public TextListAdapter(PayPhonemoneyActivity activity, Context context) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(context);
    }

    public final void setItems(List items) {
        this.items = items;
        this.notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        if (this.items != null) {
            return this.items.size();
        }
        return 0;
    }

    @Override
    public final Object getItem(int position) {
        if (this.items != null) {
            return this.items.get(position);
        }
        return null;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.text_list, null);
            this.itemView = (TextView) convertView.findViewById(R.id.list_text_view);
            // The TextView is stored as the row's tag so that a recycled row skips findViewById.
            convertView.setTag(this.itemView);
        } else {
            this.itemView = ((TextView) convertView.getTag());
        }
        if (getItem(position) != null) {
            // Items are cast to String, so a list holding another type throws ClassCastException
            // here.
            String text = (String) getItem(position);
            if ((text != null) && (!text.equals(""))) {
                this.itemView.setText(text);
            }
        }
        return convertView;
    }
}
