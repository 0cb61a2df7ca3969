/*
 * Shows the user's credit cards in a list, one row per item, with bank icon, bank name, account
 * name and a card-number line built from the card tail. Row views are inflated once and reused
 * through a holder kept in the view tag. Every bind sets all four views and the background again,
 * so a recycled row shows nothing of its previous card.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvotix.credit_card.util.MResource;

import java.util.List;

public final class CreditCardAdapter extends BaseAdapter
{

    public CreditCardAdapter(Context context, List items)
    {
        this.context = context;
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
        return i;
    }

    public final View getView(int i, View view, ViewGroup parent)
    {
        // The inflater is fetched on every bind but is used only when no view is given to reuse.
        LayoutInflater inflater = LayoutInflater.from(context);
        if(view == null)
        {
            CreditCardHolder holder = new CreditCardHolder(this);
            view = inflater.inflate(MResource.getIdByName(context, "layout", "cyber_interface_credit_card_list_item"), null);
            holder.iconView = (ImageView)view.findViewById(MResource.getIdByName(context, "id", "cyber_interface_img_bankIcon"));
            holder.bankNameView = (TextView)view.findViewById(MResource.getIdByName(context, "id", "cyber_interface_txt_bankName"));
            holder.accountNameView = (TextView)view.findViewById(MResource.getIdByName(context, "id", "cyber_interface_txt_accountName"));
            holder.cardNoView = (TextView)view.findViewById(MResource.getIdByName(context, "id", "cyber_interface_txt_cardNo"));
            view.setTag(holder);
        }
        CreditCardHolder holder = (CreditCardHolder)view.getTag();
        // Each item must be a CreditCardInfo or this cast fails.
        CreditCardInfo card = (CreditCardInfo)items.get(i);
        holder.bankNameView.setText(card.getBankName());
        holder.accountNameView.setText(card.getAccountName());
        holder.iconView.setImageResource(card.getBankIcon());
        // The tail is appended to a fixed prefix; the full card number is not shown in the row.
        holder.cardNoView.setText((new StringBuilder("\u5C3E\u53F7")).append(card.getCardTail()).toString());
        view.setBackgroundResource(MResource.getIdByName(context, "drawable", "cyber_interface_list_background"));
        return view;
    }

    private Context context;
    private List items;
}
