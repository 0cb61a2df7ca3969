/*
 * Shows the repayment orders of one credit card, one row per RepayRecord. Each row holds a fixed
 * theme text, the order day, the amount with two decimals, a status text from Pair.orderStatus,
 * and the card's bank icon. A new row view is inflated on every call, and its views are found and
 * filled from the record at that position; a recycled view passed in is not reused.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvotix.credit_card.activity.RepayRecordActivity;
import com.pelvotix.credit_card.util.MResource;
import com.pelvotix.credit_card.util.Pair;

import java.text.DecimalFormat;
import java.util.ArrayList;

public final class RepayRecordAdapter extends BaseAdapter
{

    public RepayRecordAdapter(RepayRecordActivity activity, Context context, ArrayList items)
    {
        this.activity = activity;
        this.items = items;
        this.context = context;
    }

    public final int getCount()
    {
        return items.size();
    }

    public final Object getItem(int position)
    {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position)
    {
        return 0;
    }

    public final View getView(int position, View view, ViewGroup parent)
    {
        LayoutInflater inflater = LayoutInflater.from(context);
        RepayRecordHolder holder = new RepayRecordHolder(this);
        // Inflating anew each time means a status colour set on one row never carries over to
        // another.
        view = inflater.inflate(MResource.getIdByName(RepayRecordActivity.activeInstance, "layout", "cyber_interface_repayrecord_list_item"), null);
        holder.themeView = (TextView)view.findViewById(MResource.getIdByName(RepayRecordActivity.activeInstance, "id", "cyber_interface_repayRecordTheme"));
        holder.dateView = (TextView)view.findViewById(MResource.getIdByName(RepayRecordActivity.activeInstance, "id", "cyber_interface_repayRecordDate"));
        holder.moneyView = (TextView)view.findViewById(MResource.getIdByName(RepayRecordActivity.activeInstance, "id", "cyber_interface_repayRecordMoney"));
        holder.stateView = (TextView)view.findViewById(MResource.getIdByName(RepayRecordActivity.activeInstance, "id", "cyber_interface_repayRecordState"));
        holder.imageView = (ImageView)view.findViewById(MResource.getIdByName(RepayRecordActivity.activeInstance, "id", "cyber_interface_repayRecordImage"));
        holder.themeView.setText("\u4FE1\u7528\u5361\u8FD8\u6B3E");
        // Characters 4-5 and 6-7 of the order date are each followed by a fixed suffix; the date
        // must have at least eight characters or subSequence throws.
        holder.dateView.setText((new StringBuilder(String.valueOf(((RepayRecord)items.get(position)).getOrderDate().subSequence(4, 6)))).append("\u6708").append(((RepayRecord)items.get(position)).getOrderDate().subSequence(6, 8)).append("\u65E5").toString());
        // The amount is parsed as a double and formatted with at least one integer digit and
        // exactly two decimals, so "1.5" gives "1.50" and "7" gives "7.00"; a non-numeric amount
        // throws.
        holder.moneyView.setText((new DecimalFormat("##0.00")).format(Double.parseDouble(((RepayRecord)items.get(position)).getAmount())));
        ((RepayRecord)items.get(position)).getOrderStatus();
        String statusText = Pair.orderStatus(((RepayRecord)items.get(position)).getOrderStatus());
        holder.stateView.setText(statusText);
        // Only one status text gets the orange colour; other rows keep the layout's default text
        // colour.
        if(statusText.equals("\u7B49\u5F85\u4ED8\u6B3E"))
            holder.stateView.setTextColor(Color.rgb(246, 131, 38));
        // Every row uses the icon of the card the screen shows, not a bank taken from the record.
        holder.imageView.setBackgroundResource(RepayRecordActivity.getCredit(activity).getBankIcon());
        view.setBackgroundResource(MResource.getIdByName(RepayRecordActivity.activeInstance, "drawable", "cyber_interface_item_background"));
        return view;
    }

    final RepayRecordActivity activity;
    ArrayList items;
    Context context;
}
