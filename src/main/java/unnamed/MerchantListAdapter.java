/*
 * Shows merchant names three to a row, where each element of rows is itself a list of one to three
 * CharSequences. Each row's names go into three TextViews cached in a TripleTextViewHolder on the
 * view's tag. Rows with fewer names fill the empty slots with blanks, so a recycled view never
 * shows names left over from another row.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talretix.coupon.main_activity.ElectronicUseMainMerchantActivity;

import java.util.ArrayList;

/**
 * 三列商家列表的适配器
 * 
 */
public final class MerchantListAdapter extends BaseAdapter {
    /**
     * Each element must be an ArrayList of CharSequence with at least one entry; an empty inner
     * list makes get(0) throw IndexOutOfBoundsException.
     */
    private ArrayList rows;
    private LayoutInflater m_inflater;

    final ElectronicUseMainMerchantActivity activity;

    public MerchantListAdapter(ElectronicUseMainMerchantActivity activity, Context context, ArrayList rows)
    {
        this.activity = activity;
        this.rows = rows;
        m_inflater = LayoutInflater.from(context);
    }

    public final int getCount()
    {
        return rows.size();
    }

    public final Object getItem(int i)
    {
        return rows.get(i);
    }

    public final long getItemId(int i)
    {
        // The position doubles as the id.
        return (long)i;
    }

    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        // New rows inflate the layout and look up the three views once; recycled rows take the
        // holder from their tag.
        TripleTextViewHolder viewholder;
        if(view == null)
        {
            viewholder = new TripleTextViewHolder(this);
            view = m_inflater.inflate(unnamed.ResourceUtil2.getIdentifier(ElectronicUseMainMerchantActivity.instance, "layout", "cyber_electronic_electronic_merchant_item"), null);
            viewholder.firstText = (TextView)view.findViewById(unnamed.ResourceUtil2.getIdentifier(ElectronicUseMainMerchantActivity.instance, "id", "cyber_electronic_merchantItem1"));
            viewholder.secondText = (TextView)view.findViewById(unnamed.ResourceUtil2.getIdentifier(ElectronicUseMainMerchantActivity.instance, "id", "cyber_electronic_merchantItem2"));
            viewholder.thirdText = (TextView)view.findViewById(unnamed.ResourceUtil2.getIdentifier(ElectronicUseMainMerchantActivity.instance, "id", "cyber_electronic_merchantItem3"));
            view.setTag(viewholder);
        } else
        {
            viewholder = (TripleTextViewHolder)view.getTag();
        }
        // The inner list's size picks the case: 3 fills all slots, 2 blanks the third, and any
        // other size, including more than three, shows only the first name. For example, ["A","B"]
        // shows "A", "B" and a blank.
        if(((ArrayList)rows.get(i)).size() == 3)
        {
            viewholder.firstText.setText((CharSequence)((ArrayList)rows.get(i)).get(0));
            viewholder.secondText.setText((CharSequence)((ArrayList)rows.get(i)).get(1));
            viewholder.thirdText.setText((CharSequence)((ArrayList)rows.get(i)).get(2));
        } else
        if(((ArrayList)rows.get(i)).size() == 2)
        {
            viewholder.firstText.setText((CharSequence)((ArrayList)rows.get(i)).get(0));
            viewholder.secondText.setText((CharSequence)((ArrayList)rows.get(i)).get(1));
            // A text of three spaces overwrites whatever a recycled row showed in this slot.
            viewholder.thirdText.setText("   ");
        } else
        {
            viewholder.firstText.setText((CharSequence)((ArrayList)rows.get(i)).get(0));
            viewholder.secondText.setText("   ");
            viewholder.thirdText.setText("   ");
        }
        return view;
    }
}
