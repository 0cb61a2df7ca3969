package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cmcc.wallet.mocam.activity.PayPhonemoneyActivity;

import java.util.List;

/**
 * List adapter of strings for the activity. Until setItems is called, it reports zero rows.
 */
public final class TextListAdapter extends BaseAdapter {

    private List items;
    private LayoutInflater inflater;
    private TextView itemView;
    final PayPhonemoneyActivity activity;

    public TextListAdapter(PayPhonemoneyActivity activity, Context context) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(context);
    }

    public final void setItems(List items) {
        // Replacing the list notifies the view so rows are rebuilt; passing null empties the list.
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
    public final Object getItem(int paramInt) {
        if (this.items != null) {
            return this.items.get(paramInt);
        }
        return null;
    }

    @Override
    public final long getItemId(int paramInt) {
        // The row position serves as the id, so ids are not stable across setItems calls.
        return paramInt;
    }

    @Override
    public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
        // A new row caches its TextView in the tag, and recycled rows read it back instead of
        // searching again.
        if (paramView == null) {
            paramView = this.inflater.inflate(2130903086, null);
            this.itemView = (TextView) paramView.findViewById(R.id.list_text_view);
            paramView.setTag(this.itemView);
        } else {
            this.itemView = ((TextView) paramView.getTag());
        }
        if (getItem(paramInt) != null) {
            // Items must be Strings. Null or empty items leave the row text as it was.
            String str = (String) getItem(paramInt);
            if ((str != null) && (!str.equals(""))) {
                this.itemView.setText(str);
            }
        }
        return paramView;
    }
}
