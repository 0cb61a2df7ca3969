/*
 * Backs the purchase list, where each row is a UserProfile from items drawn into an inflated
 * layout. The row's child views are cached in a ViewHolder on the view's tag. Resource ids are
 * looked up by name through ResourceUtil2 against the activity's static instance, not against the
 * context passed in. setItems only swaps the list reference; the adapter triggers no redraw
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

import com.talretix.coupon.main_activity.ElectronicPurchaseMainActivity;

import java.util.ArrayList;

/**
 * 购买界面中列表的适配器
 * 
 */
public final class ElectronicPurchaseAdapter extends BaseAdapter {
	/**
	 * Every element must be a UserProfile, because getView casts without checking; a null list
	 * makes getCount throw.
	 */
	private ArrayList items;
	private LayoutInflater m_inflater;

	final ElectronicPurchaseMainActivity activity;

    /**
     * The context is used only to get the inflater.
     */
    public ElectronicPurchaseAdapter(ElectronicPurchaseMainActivity activity, Context context, ArrayList items)
    {
        this.activity = activity;
        this.items = items;
        m_inflater = LayoutInflater.from(context);
    }
    
    /**
     * Keeps the caller's list object itself, so later changes to that list appear the next time
     * rows are drawn.
     */
    public final void setItems(ArrayList items)
    {
        this.items = items;
    }

    public final int getCount()
    {
        return items.size();
    }

    public final Object getItem(int i)
    {
        return items.get(i);
    }

    public final long getItemId(int i)
    {
        // The position doubles as the id, so ids follow positions rather than items.
        return i;
    }

    public final View getView(int i, View view, ViewGroup parent)
    {
        ViewHolder holder;
        // A new row inflates the layout and looks up its five views once. A recycled row reuses
        // the holder from its tag, so any recycled view must have been built by this adapter.
        if(view == null)
        {
        	holder = new ViewHolder(this);
            // The layout is inflated with a null parent, so the root's layout parameters are not
            // applied against the list.
            view = m_inflater.inflate(unnamed.ResourceUtil2.getIdentifier(ElectronicPurchaseMainActivity.instance, "layout", "cyber_electronic_item_electronic_purchase_details"), null);
            holder.backgroundView = (LinearLayout)view.findViewById(unnamed.ResourceUtil2.getIdentifier(ElectronicPurchaseMainActivity.instance, "id", "cyber_electronic_item_backgroud"));
            holder.nameView = (TextView)view.findViewById(unnamed.ResourceUtil2.getIdentifier(ElectronicPurchaseMainActivity.instance, "id", "cyber_electronic_itemPurchaseElectronicName"));
            holder.discountView = (TextView)view.findViewById(unnamed.ResourceUtil2.getIdentifier(ElectronicPurchaseMainActivity.instance, "id", "cyber_electronic_itemPurchaseElectronicDiscountPrice"));
            holder.merchantView = (TextView)view.findViewById(unnamed.ResourceUtil2.getIdentifier(ElectronicPurchaseMainActivity.instance, "id", "cyber_electronic_itemPurchaseElectronicUseMerchant"));
            holder.validityView = (TextView)view.findViewById(unnamed.ResourceUtil2.getIdentifier(ElectronicPurchaseMainActivity.instance, "id", "cyber_electronic_itemPurchaseElectronicValidity"));
            view.setTag(holder);
        } else
        {
            holder = (ViewHolder)view.getTag();
        }
        // The name, price, merchant and validity texts come from getId, getAvatar, getCity and
        // getCode of the UserProfile at this position.
        holder.nameView.setText(((UserProfile)items.get(i)).getId());
        // The price is getAvatar with a fixed prefix.
        holder.discountView.setText("\u00A5" + ((UserProfile)items.get(i)).getAvatar());
        // The merchant line puts getCity between a fixed label and a fixed suffix.
        holder.merchantView.setText("\u9002\u7528\u5546\u5BB6\uFF1A" + ((UserProfile)items.get(i)).getCity() + "\u7B49");
        holder.validityView.setText("\u6709\u6548\u671F\uFF1A" + ((UserProfile)items.get(i)).getCode());
        // 按折扣设置列表项背景
        if(((UserProfile)items.get(i)).getStatus().equals("9"))
            holder.backgroundView.setBackgroundResource(unnamed.ResourceUtil2.getIdentifier(ElectronicPurchaseMainActivity.instance, "drawable", "cyber_electronic_percent_night"));
        else
        if(((UserProfile)items.get(i)).getStatus().equals("8.5"))
            holder.backgroundView.setBackgroundResource(unnamed.ResourceUtil2.getIdentifier(ElectronicPurchaseMainActivity.instance, "drawable", "cyber_electronic_percent_eighty_five"));
        else
        if(((UserProfile)items.get(i)).getStatus().equals("8"))
            holder.backgroundView.setBackgroundResource(unnamed.ResourceUtil2.getIdentifier(ElectronicPurchaseMainActivity.instance, "drawable", "cyber_electronic_percent_eighty"));
        else
        if(((UserProfile)items.get(i)).getStatus().equals("7.5"))
            holder.backgroundView.setBackgroundResource(unnamed.ResourceUtil2.getIdentifier(ElectronicPurchaseMainActivity.instance, "drawable", "cyber_electronic_percent_seventy_five"));
        else
        if(((UserProfile)items.get(i)).getStatus().equals("7"))
            holder.backgroundView.setBackgroundResource(unnamed.ResourceUtil2.getIdentifier(ElectronicPurchaseMainActivity.instance, "drawable", "cyber_electronic_percent_seventy"));
        else
        if(((UserProfile)items.get(i)).getStatus().equals("6.5"))
            holder.backgroundView.setBackgroundResource(unnamed.ResourceUtil2.getIdentifier(ElectronicPurchaseMainActivity.instance, "drawable", "cyber_electronic_percent_sixty_five"));
        else
        if(((UserProfile)items.get(i)).getStatus().equals("6"))
            holder.backgroundView.setBackgroundResource(unnamed.ResourceUtil2.getIdentifier(ElectronicPurchaseMainActivity.instance, "drawable", "cyber_electronic_percent_sixty"));
        else
        if(((UserProfile)items.get(i)).getStatus().equals("9.5"))
            holder.backgroundView.setBackgroundResource(unnamed.ResourceUtil2.getIdentifier(ElectronicPurchaseMainActivity.instance, "drawable", "cyber_electronic_percent_ninety_five"));
        // getStatus must not be null, because equals is called on it. A status outside the eight
        // listed values ("6" to "9.5" in steps of 0.5) sets no background, so a recycled row keeps
        // the background of the item it last showed.
        return view;
    }
}
