/*
 * Shows AppInfo4 entries as a label with an icon in the item_list_icon_right layout. getView
 * inflates a row only when none is recycled and stores its two views in a ViewHolder4 tag, so a
 * reused row skips the view lookups. Items are read from the same list passed to ArrayAdapter, so
 * the count ArrayAdapter reports matches the positions looked up here.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public final class ItemArrayAdapter extends ArrayAdapter {
    ArrayList items;
    Activity activity;
    
    
    public ItemArrayAdapter(Activity a, ArrayList obs) {
        super(a, R.layout.item_list_icon_right, obs);
        this.items = obs;
        this.activity = a;
    }
    
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        ViewHolder4 holder = null;
        if (row == null) {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            row = inflater.inflate(R.layout.item_list_icon_right, null);
            
            holder = new ViewHolder4();
            holder.icon = (ImageView)row.findViewById(R.id.displayIcon);
            holder.label = (TextView)row.findViewById(R.id.displayText);
            
            row.setTag(holder);
        } else {
            // A recycled row must carry the ViewHolder4 tag set above, or this cast fails.
            holder = (ViewHolder4)row.getTag();
        }
        
        AppInfo4 item = (AppInfo4) this.items.get(position);
        holder.label.setText(item.name);
        holder.icon.setImageDrawable(item.icon);
        
        return row;
    }
}
