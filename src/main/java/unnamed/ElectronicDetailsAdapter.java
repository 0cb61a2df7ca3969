/*
 * Turns the activity's list of UserProfile records into list rows. Each row shows a name, a
 * balance prefixed with ¥ and an expiry date, and its two state views are hidden. Row views are
 * inflated once and reused through a holder kept in the view's tag. Layout and view ids are looked
 * up by resource name through ResourceUtil2 against the activity's context.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talretix.coupon.main_activity.ElectronicofMerchantActivity;

import java.util.ArrayList;

public final class ElectronicDetailsAdapter extends BaseAdapter{
    final ElectronicofMerchantActivity activity;
    /**
     * Stored as passed, not copied, and getCount and getView read it live, so later changes to
     * this same list appear after notifyDataSetChanged.
     */
    private ArrayList records;
    private LayoutInflater inflater;

    public ElectronicDetailsAdapter(ElectronicofMerchantActivity activity, Context context, ArrayList records) {
        super();
        this.activity = activity;
        this.records = records;
        inflater = LayoutInflater.from(context);
    }
    @Override
    public final int getCount() {
        return records.size();
    }

    @Override
    public final Object getItem(int i) {
        return records.get(i);
    }

    @Override
    public final long getItemId(int i) {
        // The row's position serves as its id.
        return i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup parent) {
        ElectronicDetailsHolder holder;
        // A null view means there is no recycled row, so a new one is inflated, its five TextViews
        // are found once and the holder is attached with setTag. Recycled views take that holder
        // back and skip the lookups.
        if(view == null){
            holder = new ElectronicDetailsHolder(this);
            view = inflater.inflate(ResourceUtil2.getResourceId(ElectronicofMerchantActivity.getActivity(activity), "layout", "cyber_electronic_my_electronic_details_item"), null);
            holder.nameText = (TextView)view.findViewById(ResourceUtil2.getResourceId(ElectronicofMerchantActivity.getActivity(activity), "id", "cyber_electronic_itemMyElectronicName"));
            holder.balanceText = (TextView)view.findViewById(ResourceUtil2.getResourceId(ElectronicofMerchantActivity.getActivity(activity), "id", "cyber_electronic_itemMyElectronicBalance"));
            holder.validityText = (TextView)view.findViewById(ResourceUtil2.getResourceId(ElectronicofMerchantActivity.getActivity(activity), "id", "cyber_electronic_itemMyElectronicValidity"));
            holder.stateText = (TextView)view.findViewById(ResourceUtil2.getResourceId(ElectronicofMerchantActivity.getActivity(activity), "id", "cyber_electronic_itemMyElectronicState"));
            holder.stateLabelText = (TextView)view.findViewById(ResourceUtil2.getResourceId(ElectronicofMerchantActivity.getActivity(activity), "id", "cyber_electronic_itemMyElectronicStateText"));
            view.setTag(holder);

        }else {
            holder= (ElectronicDetailsHolder) view.getTag();
        }
        // Each field comes from the UserProfile at position i: getId as the name, getSubtitle as
        // the balance and getCode as the validity date. For example, subtitle "12.50" shows as
        // ¥12.50.
        holder.nameText.setText(((UserProfile)records.get(i)).getId());
        holder.balanceText.setText((new StringBuilder("¥")).append(((UserProfile)records.get(i)).getSubtitle()).toString());
        holder.validityText.setText((new StringBuilder("有效期至：")).append(((UserProfile)records.get(i)).getCode()).toString());
        // 不显示使用状态
        holder.stateText.setVisibility(View.GONE);
        holder.stateLabelText.setVisibility(View.GONE);
        return view;
    }
}
