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

/**
 * Bound bank cards with one radio button per row. checkedStates maps each position, as a string,
 * to whether its button is checked.
 */
public final class BankCardAdapter extends BaseAdapter
{

    /**
     * selectedPosition is the preset choice, and 999 means there is none.
     */
    public BankCardAdapter(android.app.Activity reserve_bank_card_listactivity, Context context, ArrayList arraylist, int i)
    {
        selectionEnabled = true;
        selectedPosition = 0;
        checkedStates = new HashMap();
        activity = reserve_bank_card_listactivity;
        this.context = context;
        cards = arraylist;
        selectedPosition = i;
    }

    /**
     * Sets every recorded position to false, then marks position i as checked, so afterwards at
     * most one entry is true. The list is then redrawn.
     */
    final void updateSelection(int i, RadioButton radiobutton)
    {
        String s;
        for(Iterator iterator = checkedStates.keySet().iterator(); iterator.hasNext(); checkedStates.put(s, Boolean.valueOf(false)))
            s = (String)iterator.next();

        radiobutton.setChecked(true);
        checkedStates.put(String.valueOf(i), Boolean.valueOf(radiobutton.isChecked()));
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

    /**
     * The row holder is built once per inflated view, but the radio button is looked up again on
     * every bind.
     */
    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        if(view == null)
        {
            view = LayoutInflater.from(context).inflate(MResource.getIdByName(context, "layout", "bank_card_list"), null);
            BankCardHolder bankcardholder = new BankCardHolder(this);
            bankcardholder.rootLayout = (RelativeLayout)view.findViewById(MResource.getIdByName(context, "id", "bg"));
            bankcardholder.upperText = (TextView)view.findViewById(MResource.getIdByName(context, "id", "shang"));
            bankcardholder.lowerText = (TextView)view.findViewById(MResource.getIdByName(context, "id", "xia"));
            bankcardholder.sideLayout = (RelativeLayout)view.findViewById(MResource.getIdByName(context, "id", "a"));
            bankcardholder.contentLayout = (LinearLayout)view.findViewById(MResource.getIdByName(context, "id", "b"));
            view.setTag(bankcardholder);
        }
        BankCardHolder bankcardholder1 = (BankCardHolder)view.getTag();
        android.widget.RadioButton radiobutton = (RadioButton)view.findViewById(MResource.getIdByName(context, "id", "radio_btn"));
        bankcardholder1.radioButton = radiobutton;
        bankcardholder1.upperText.setText(((BankCardItem)cards.get(i)).getDisplayName());
        bankcardholder1.lowerText.setText(((BankCardItem)cards.get(i)).getQuotaText());
        // On the payment-mode list the balance rows show the texts that screen made for them; the last row binds a card.
        if(activity instanceof Bank_card_listActivity)
        {
            String payType = ((BankCardItem)cards.get(i)).getPayType();
            if("0".equals(payType))
                bankcardholder1.upperText.setText(Html.fromHtml(Bank_card_listActivity.getMoneyHtml((Bank_card_listActivity)activity)));
            else if("3".equals(payType) && Bank_card_listActivity.getExtraText((Bank_card_listActivity)activity) != null)
                bankcardholder1.upperText.setText(Html.fromHtml(Bank_card_listActivity.getExtraText((Bank_card_listActivity)activity)));
            else if(i == getCount() - 1)
                bankcardholder1.upperText.setText("绑定银行卡");
        }
        view.setBackgroundResource(MResource.getIdByName(context, "drawable", "item_background"));
        boolean flag = false;
        // While selection is enabled and a preset exists, each bind re-asserts the preset as
        // checked; only the stored flag is set, so binding a row does not ask for another redraw.
        if(selectionEnabled && selectedPosition != 999)
            checkedStates.put(String.valueOf(selectedPosition), Boolean.valueOf(true));
        bankcardholder1.radioButton.setOnClickListener(new BankCardRadioClickListener(this, i, radiobutton));
        bankcardholder1.rootLayout.setOnClickListener(new BankCardRowClickListener(this, i, radiobutton));
        // A position not yet seen gets an explicit false entry, so later clears in updateSelection
        // cover it too.
        if(checkedStates.get(String.valueOf(i)) != null && ((Boolean)checkedStates.get(String.valueOf(i))).booleanValue())
            flag = true;
        else
            checkedStates.put(String.valueOf(i), Boolean.valueOf(false));
        bankcardholder1.radioButton.setChecked(flag);
        return view;
    }

    /**
     * Cleared by any row or radio click, so later binds stop forcing the preset.
     */
    public boolean selectionEnabled;
    public int selectedPosition;
    HashMap checkedStates;
    private Context context;
    ArrayList cards;
    final android.app.Activity activity;
}
