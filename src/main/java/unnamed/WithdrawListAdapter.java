/*
 * List adapter for the bank cards on the withdrawal screen. setItems swaps in a new list and
 * redraws, and each row shows one line formatted from the bank name and last card digits. Until
 * items are set, the adapter reports zero rows and no items.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cmcc.wallet.mocam.activity.WithdrawBlankCardActivity;

import java.util.List;

public final class WithdrawListAdapter extends BaseAdapter {

    Context context;
    LayoutInflater inflater;
    List items;
    final WithdrawBlankCardActivity activity;

    public WithdrawListAdapter(WithdrawBlankCardActivity withdrawActivity, Context context) {
        activity = withdrawActivity;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public final void setItems(List list) {
        items = list;
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        // A null list counts as empty, so the list view asks for no rows before setItems is
        // called.
        if (items != null)
            return items.size();
        else
            return 0;
    }

    @Override
    public final Object getItem(int position) {
        if (items != null)
            return items.get(position);
        else
            return null;
    }

    @Override
    public final long getItemId(int position) {
        return (long)position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        // Rows are recycled when the list view hands back an old one, so only new rows are
        // inflated.
        if (view == null)
            view = inflater.inflate(R.layout.bank_card_list2, null);
        TextView textview = (TextView)view.findViewById(R.id.bank_card_detail_part_2);
        BankCardInfo bankcardinfo = (BankCardInfo)items.get(position);
        String format = context.getString(R.string.bank_card_detail_str1);
        String lastDigits = bankcardinfo.getLastCardDigits();
        String digits;
        Object formatArgs[];
        // A null last-digits value prints as an empty string instead of "null".
        if (lastDigits == null)
            digits = "";
        else
            digits = lastDigits;
        formatArgs = new Object[2];
        formatArgs[0] = bankcardinfo.getBankName();
        formatArgs[1] = digits;
        textview.setText(String.format(format, formatArgs));
        return view;
    }
}
