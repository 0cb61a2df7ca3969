/*
 * Handles a tap anywhere on a card row and hosts payTypeResult, which both listeners share. The
 * chosen card and its position go into a result intent. On the payment-mode list, payTypeResult
 * adds further extras or, for the last row, starts card binding and stops the flow. On the
 * reserve-card list, the chosen position is first passed to the activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;

import com.pelvotix.credit_card.activity.Bank_card_listActivity;
import com.pelvotix.credit_card.activity.Reserve_Bank_card_listActivity;
import com.pelvotix.credit_card.config.ApplicationConfig;

import java.io.Serializable;

final class BankCardRowClickListener
  implements android.view.View.OnClickListener
{

    BankCardRowClickListener(BankCardAdapter adapter, int position, RadioButton button)
    {
        this.adapter = adapter;
        this.position = position;
        this.button = button;
    }

    public final void onClick(View view)
    {
        // The bind-card row is checked before anything else, so tapping it changes no selection;
        // payTypeResult's return is ignored here because it is false for that row.
        if (adapter.activity instanceof Bank_card_listActivity && position == adapter.getCount() - 1) {
            payTypeResult(adapter, position, new Intent());
            return;
        }
        adapter.selectionEnabled = false;
        if (adapter.activity instanceof Reserve_Bank_card_listActivity) {
            Reserve_Bank_card_listActivity.setCardType((Reserve_Bank_card_listActivity) adapter.activity, position);
        }
        adapter.updateSelection(position, button);
        Intent intent = new Intent();
        // The card itself is put in the intent, so each element of cards must be Serializable or
        // this cast fails.
        intent.putExtra("payType_BankCard", (Serializable)adapter.cards.get(position));
        // On the payment-mode list, payTypeResult overwrites "i1" with the activity's selected
        // index; elsewhere it stays the tapped position.
        intent.putExtra("i1", position);
        if(!payTypeResult(adapter, position, intent))
            return;
        // The result is set before finish so it reaches the caller when this screen closes.
        adapter.activity.setResult(Activity.RESULT_CANCELED, intent);
        adapter.activity.finish();
    }

    /**
     * On the payment-mode list the result also carries what ConfirmationRepayActivity reads back: the chosen row
     * under "i", the signing-bank index under "i1", the list and the 和聚宝 balance. Its last row (bind a card)
     * opens the signing banks instead, from the kept list or by asking the server; then false is returned.
     */
    static boolean payTypeResult(BankCardAdapter adapter, int position, Intent intent)
    {
        // Other screens get true with the intent untouched.
        if(!(adapter.activity instanceof Bank_card_listActivity))
            return true;
        Bank_card_listActivity list = (Bank_card_listActivity)adapter.activity;
        if(position == adapter.getCount() - 1)
        {
            if(ApplicationConfig.appBindBankList.size() > 0)
            {
                Intent banks = new Intent(list, Reserve_Bank_card_listActivity.class);
                banks.putExtra("bindBankList", ApplicationConfig.appBindBankList);
                banks.putExtra("i1", Bank_card_listActivity.getSelectedIndex(list));
                list.startActivityForResult(banks, 0);
            } else
            {
                list.queryBindCard("0");
            }
            return false;
        }
        intent.putExtra("i", position);
        intent.putExtra("i1", Bank_card_listActivity.getSelectedIndex(list));
        intent.putExtra("payTypeList", Bank_card_listActivity.getPayTypeList(list));
        intent.putExtra("hjbMoneyDou", Bank_card_listActivity.getHjbMoney(list));
        return true;
    }

    final BankCardAdapter adapter;
    private final int position;
    private final RadioButton button;
}
