/*
 * Feeds a list of bank cards to a list view, one row per card, with the bank name as title and a
 * type label plus masked card number as subtitle. Rows are recycled: a holder caching the two text
 * views is stored in the view's tag on first inflation and read back on reuse. A null card list
 * acts as an empty one.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cmcc.wallet.mocam.activity.AutoPayPhoneSetBankCardActivity;

import java.util.List;

public final class BankCardAdapter3 extends BaseAdapter {

    private Context context;

    private List cards;

    private LayoutInflater inflater;
    final AutoPayPhoneSetBankCardActivity activity;

    public BankCardAdapter3(AutoPayPhoneSetBankCardActivity baseactivity, Context context, List cards) {
        super();
        activity = baseactivity;
        this.context = context;
        this.cards = cards;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list gives zero rows.
        return cards == null ? 0 : cards.size();
    }

    @Override
    public Object getItem(int index) {
        if (cards == null) {
            return null;
        } else {
            return cards.get(index);
        }
    }

    @Override
    public long getItemId(int id) {
        // The row id is the position itself; with no list it is 0.
        if (cards == null) {
            return 0;
        } else {
            return id;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BankCardViewHolder3 holder;
        if (convertView == null) {
            // The byte argument only selects the package-visible constructor; its value is not
            // used.
            holder = new BankCardViewHolder3(this, (byte) 0);
            // Inflated with a null parent, so the row root's layout params are not resolved
            // against the list.
            convertView = inflater.inflate(R.layout.bank_card3, null);
            holder.title = (TextView) convertView.findViewById(R.id.bank_card3_title);
            holder.subtitle = (TextView) convertView.findViewById(R.id.bank_card3_subtitle);
            convertView.setTag(holder);
        } else {
            holder = (BankCardViewHolder3) convertView.getTag();
        }

        BankCard bankCard = (BankCard) cards.get(position);
        String type;

        holder.title.setText(bankCard.getBankName());
        type = null;
        // Card types "0" and "1" each map to a fixed label; any other type leaves no label, so
        // only the masked number shows.
        if ("0".equals(bankCard.getCardType()))
            type = "\u50A8\u84C4\u5361";
        else if ("1".equals(bankCard.getCardType()))
            type = "\u4FE1\u7528\u5361";
        if (bankCard.getCardNo() != null) {
            // only the last four digits of the card number are shown
            String subStr = "(*" + bankCard.getCardNo().substring(bankCard.getCardNo().length() - 4, bankCard.getCardNo().length())
                    + ")";
            // For example, type "1" with a number ending in 5678 gives the type-1 label followed
            // by "(*5678)".
            holder.subtitle.setText((type == null ? "" : type) + subStr);
        } else {
            holder.subtitle.setText("");
        }

        return convertView;
    }

}
