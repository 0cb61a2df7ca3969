/*
 * List adapter that shows each UserProfile of the given list as one row of four text fields.
 * getView inflates the row layout only when the list has no view to reuse. It caches the row's
 * TextViews in an ElectronicListViewHolder stored as the view's tag, and reads that holder back
 * for recycled rows, so lookups happen once per view. Layout and view ids are found by name
 * through ResourceUtil2 against the static MyElectronicMainActivity.instance, not the context
 * passed in.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talretix.coupon.main_activity.MyElectronicMainActivity;

import java.util.ArrayList;

public final class  ElectronicListAdapter extends BaseAdapter
{

    final MyElectronicMainActivity activity;
    /**
     * Kept as passed in; every element must be a UserProfile, because getView casts each one.
     */
    private ArrayList items;
    private LayoutInflater inflater;

    public ElectronicListAdapter(MyElectronicMainActivity activity, Context context, ArrayList items)
    {
        this.activity = activity;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    public int getCount()
    {
        return items.size();
    }

    public Object getItem(int i)
    {
        return items.get(i);
    }

    /**
     * The row position serves as the id.
     */
    public long getItemId(int i)
    {
        return (long)i;
    }

    public View getView(int i, View view, ViewGroup parent)
    {
        ElectronicListViewHolder holder = null;
        if(view == null)
        {
            holder = new ElectronicListViewHolder(this);
            // Inflated with a null parent, so the row is not attached here; the list attaches the
            // returned view.
            view = inflater.inflate(ResourceUtil2.getResourceId(MyElectronicMainActivity.instance, "layout", "cyber_electronic_my_electronic_details_item"), null);
            holder.nameView = (TextView)view.findViewById(ResourceUtil2.getResourceId(MyElectronicMainActivity.instance, "id", "cyber_electronic_itemMyElectronicName"));
            holder.balanceView = (TextView)view.findViewById(ResourceUtil2.getResourceId(MyElectronicMainActivity.instance, "id", "cyber_electronic_itemMyElectronicBalance"));
            holder.validityView = (TextView)view.findViewById(ResourceUtil2.getResourceId(MyElectronicMainActivity.instance, "id", "cyber_electronic_itemMyElectronicValidity"));
            holder.stateView = (TextView)view.findViewById(ResourceUtil2.getResourceId(MyElectronicMainActivity.instance, "id", "cyber_electronic_itemMyElectronicState"));
            view.setTag(holder);
        } else
        {
            holder = (ElectronicListViewHolder)view.getTag();
        }
        // The name comes from getId, the balance is getSubtitle after a fixed prefix, the validity
        // is getCode after a fixed label, and the state text comes from getRemark mapped through
        // DateFormatUtil.getStateName.
        holder.nameView.setText(((UserProfile)items.get(i)).getId());
        holder.balanceView.setText((new StringBuilder("\u00A5")).append(((UserProfile)items.get(i)).getSubtitle()).toString());
        holder.validityView.setText((new StringBuilder("\u6709\u6548\u671F\u81F3\uFF1A")).append(((UserProfile)items.get(i)).getCode()).toString());
        holder.stateView.setText(DateFormatUtil.getStateName(((UserProfile)items.get(i)).getRemark()));
        return view;
    }
}
