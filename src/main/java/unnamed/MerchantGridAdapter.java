/*
 * Turns a list of merchant-name rows into grid rows with three text cells. Each element of rows is
 * itself a list of up to three names. getView fills the cells in order and pads any missing cell
 * with spaces. Row views are inflated once and reused through a MerchantGridHolder kept in the
 * view's tag.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talretix.coupon.main_activity.ElectronicUseOtherMerchantActivity;

import java.util.ArrayList;

public final class MerchantGridAdapter extends BaseAdapter{
    /**
     * Each element is cast to ArrayList and its items to CharSequence, so rows must hold lists of
     * strings or other char sequences.
     */
    private ArrayList rows;
    final ElectronicUseOtherMerchantActivity activity;
    private LayoutInflater inflater;

    public MerchantGridAdapter(ElectronicUseOtherMerchantActivity activity, Context context, ArrayList rows) {
        super();
        this.activity = activity;
        this.rows = rows;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public final int getCount() {
        return rows.size();
    }

    @Override
    public final Object getItem(int i) {
        return rows.get(i);
    }

    @Override
    public final long getItemId(int i) {
        return (long)i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewgroup) {
        MerchantGridHolder merchantGridHolder;
        // A new view has its three cells looked up by resource name once; a recycled view takes
        // its holder back from the tag.
        if (view == null) {
            merchantGridHolder = new MerchantGridHolder(this);
            view = inflater.inflate(ResourceUtil2.getResourceId(ElectronicUseOtherMerchantActivity.getInstance(activity), "layout", "cyber_electronic_electronic_merchant_item"), null);
            merchantGridHolder.firstText = (TextView)view.findViewById(ResourceUtil2.getResourceId(ElectronicUseOtherMerchantActivity.getInstance(activity), "id", "cyber_electronic_merchantItem1"));
            merchantGridHolder.secondText = (TextView)view.findViewById(ResourceUtil2.getResourceId(ElectronicUseOtherMerchantActivity.getInstance(activity), "id", "cyber_electronic_merchantItem2"));
            merchantGridHolder.thirdText = (TextView)view.findViewById(ResourceUtil2.getResourceId(ElectronicUseOtherMerchantActivity.getInstance(activity), "id", "cyber_electronic_merchantItem3"));
            view.setTag(merchantGridHolder);
        } else {
            merchantGridHolder = (MerchantGridHolder) view.getTag();
        }
        // Three names fill every cell and two names leave the third blank. Any other size,
        // normally one, fills only the first cell, and an empty row reaches get(0) and throws
        // IndexOutOfBoundsException.
        if(((ArrayList)rows.get(i)).size() == 3){
            merchantGridHolder.firstText.setText((CharSequence)((ArrayList)rows.get(i)).get(0));
            merchantGridHolder.secondText.setText((CharSequence)((ArrayList)rows.get(i)).get(1));
            merchantGridHolder.thirdText.setText((CharSequence)((ArrayList)rows.get(i)).get(2));
        }else {
            if(((ArrayList)rows.get(i)).size() == 2){
                merchantGridHolder.firstText.setText((CharSequence)((ArrayList)rows.get(i)).get(0));
                merchantGridHolder.secondText.setText((CharSequence)((ArrayList)rows.get(i)).get(1));
                // Blank cells are set to spaces rather than left alone, so a recycled view cannot
                // keep a name from an earlier, fuller row.
                merchantGridHolder.thirdText.setText("   ");
            }else {
                merchantGridHolder.firstText.setText((CharSequence)((ArrayList)rows.get(i)).get(0));
                merchantGridHolder.secondText.setText("   ");
                merchantGridHolder.thirdText.setText("   ");
            }
        }

        return view;
    }
}
