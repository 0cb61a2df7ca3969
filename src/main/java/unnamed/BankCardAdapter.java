/*
 * Backs a list of bank-card or payment-mode rows, each with one radio button. Which row is checked
 * is kept in checkedStates, keyed by the position as a string, not in the recycled views. getView
 * reads that map on every bind, and updateSelection rewrites it and asks for a redraw. The two
 * click listeners read selectionEnabled, cards and activity from this adapter, clear
 * selectionEnabled, then call updateSelection. Until that happens, the preset position is
 * re-asserted as checked on each bind.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvotix.credit_card.activity.Bank_card_listActivity;
import com.pelvotix.credit_card.util.MResource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class BankCardAdapter extends BaseAdapter
{

    /**
     * preset becomes selectedPosition; with 999, getView never pre-checks a row.
     */
    public BankCardAdapter(android.app.Activity activity, Context context, ArrayList cards, int preset)
    {
        selectionEnabled = true;
        selectedPosition = 0;
        checkedStates = new HashMap();
        this.activity = activity;
        this.context = context;
        this.cards = cards;
        selectedPosition = preset;
    }

    /**
     * Sets every recorded position to false, then marks the given position as checked, so afterwards at
     * most one entry is true. The list is then redrawn.
     */
    final void updateSelection(int position, RadioButton radioButton)
    {
        String key;
        // Every stored key is reset, including rows bound earlier but now off screen, so an old
        // choice cannot come back when its row is bound again.
        for(Iterator iterator = checkedStates.keySet().iterator(); iterator.hasNext(); checkedStates.put(key, Boolean.valueOf(false)))
            key = (String)iterator.next();

        radioButton.setChecked(true);
        checkedStates.put(String.valueOf(position), Boolean.valueOf(radioButton.isChecked()));
        // The redraw rebinds each visible row from the map; the other rows' buttons are unchecked
        // there by getView, not here.
        notifyDataSetChanged();
    }

    public final int getCount()
    {
        return cards.size();
    }

    public final Object getItem(int i)
    {
        return cards.get(i);
    }

    public final long getItemId(int i)
    {
        return i;
    }

    public final View getView(int i, View view, ViewGroup parent)
    {
        if(view == null)
        {
            view = LayoutInflater.from(context).inflate(MResource.getIdByName(context, "layout", "bank_card_list"), null);
            BankCardHolder holder = new BankCardHolder(this);
            holder.rootLayout = (RelativeLayout)view.findViewById(MResource.getIdByName(context, "id", "bg"));
            holder.upperText = (TextView)view.findViewById(MResource.getIdByName(context, "id", "shang"));
            holder.lowerText = (TextView)view.findViewById(MResource.getIdByName(context, "id", "xia"));
            holder.sideLayout = (RelativeLayout)view.findViewById(MResource.getIdByName(context, "id", "a"));
            holder.contentLayout = (LinearLayout)view.findViewById(MResource.getIdByName(context, "id", "b"));
            view.setTag(holder);
        }
        BankCardHolder holder = (BankCardHolder)view.getTag();
        // The button is looked up on every bind and put in the holder, so the listeners below get
        // the button of the row now shown.
        android.widget.RadioButton radioButton = (RadioButton)view.findViewById(MResource.getIdByName(context, "id", "radio_btn"));
        holder.radioButton = radioButton;
        holder.upperText.setText(((BankCardItem)cards.get(i)).getDisplayName());
        holder.lowerText.setText(((BankCardItem)cards.get(i)).getQuotaText());
        // On the payment-mode list the balance rows show the texts that screen made for them; the last row binds a card.
        if(activity instanceof Bank_card_listActivity)
        {
            // Order matters: type "0" wins, type "3" applies only when the extra text is non-null,
            // and otherwise the last row gets the bind-card text, even if its type is "3".
            String payType = ((BankCardItem)cards.get(i)).getPayType();
            if("0".equals(payType))
                holder.upperText.setText(Html.fromHtml(Bank_card_listActivity.getMoneyHtml((Bank_card_listActivity)activity)));
            else if("3".equals(payType) && Bank_card_listActivity.getExtraText((Bank_card_listActivity)activity) != null)
                holder.upperText.setText(Html.fromHtml(Bank_card_listActivity.getExtraText((Bank_card_listActivity)activity)));
            else if(i == getCount() - 1)
                holder.upperText.setText("绑定银行卡");
        }
        view.setBackgroundResource(MResource.getIdByName(context, "drawable", "item_background"));
        boolean flag = false;
        // While selection is enabled and a preset exists, each bind re-asserts the preset as
        // checked; only the stored flag is set, so binding a row does not ask for another redraw.
        if(selectionEnabled && selectedPosition != 999)
            checkedStates.put(String.valueOf(selectedPosition), Boolean.valueOf(true));
        // New listeners are made on every bind, so each carries the position and button of the
        // data now shown in the recycled view.
        holder.radioButton.setOnClickListener(new BankCardRadioClickListener(this, i, radioButton));
        holder.rootLayout.setOnClickListener(new BankCardRowClickListener(this, i, radioButton));
        // A position with no entry or false is stored as false, so every bound row gets a key for
        // updateSelection to reset. Example: with preset 2 and rows 0-3 bound, keys 0, 1 and 3 are
        // false and 2 is true; tapping row 0 clears selectionEnabled and leaves only 0 true.
        if(checkedStates.get(String.valueOf(i)) != null && ((Boolean)checkedStates.get(String.valueOf(i))).booleanValue())
            flag = true;
        else
            checkedStates.put(String.valueOf(i), Boolean.valueOf(false));
        holder.radioButton.setChecked(flag);
        return view;
    }

    /**
     * Cleared by the click listeners; once false, the preset no longer overrides the tapped row.
     */
    public boolean selectionEnabled;
    public int selectedPosition;
    HashMap checkedStates;
    private Context context;
    ArrayList cards;
    final android.app.Activity activity;
}
