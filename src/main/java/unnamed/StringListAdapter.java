/*
 * Shows a list of strings, one per row, in the select_dlgitem layout. setItems copies the array
 * into its own list and notifies the view; getView reuses a recycled LinearLayout when given one
 * and fills its caption. getItem returns the String at a position, and the row id is the position
 * itself.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public final class StringListAdapter extends BaseAdapter {
    private LayoutInflater inflater = null;
    /**
     * Holds its own copy of the strings, so later changes to the passed array do not show.
     */
    private ArrayList items = new ArrayList();
    
    public StringListAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }
    
    /**
     * A null array clears the items; a non-null array replaces them. Either way the list is
     * notified.
     */
    public final void setItems(String[] strArr) {
        this.items.clear();
        if(strArr != null) {
            for(int i = 0; i < strArr.length; i++) {
                this.items.add(strArr[i]);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return (long)position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout currentLayout;
        if(convertView == null) {
            // A recycled view must be a LinearLayout from this same layout, or the cast fails.
            currentLayout = (LinearLayout)this.inflater.inflate(R.layout.select_dlgitem, null);
        } else {
            currentLayout = (LinearLayout)convertView;
        }
        
        TextView label = (TextView)(currentLayout.findViewById(R.id.captionTxt));
        // A position outside the list leaves the caption as the recycled row had it, instead of
        // throwing.
        if(position >= 0 && position < this.items.size())
        {
            label.setText((String)(this.items.get(position)));
        }        
        
        return currentLayout;
    }
}
