package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;

import com.pelvotix.credit_card.activity.Reserve_Bank_card_listActivity;

import java.io.Serializable;

/**
 * Same handling as BankCardRadioClickListener, but for a tap anywhere on the row.
 */
final class BankCardRowClickListener
  implements android.view.View.OnClickListener
{

    BankCardRowClickListener(BankCardAdapter bankcardadapter, int i, RadioButton radiobutton)
    {
        adapter = bankcardadapter;
        position = i;
        button = radiobutton;
    }

    public final void onClick(View view)
    {
        // Turned off first so a later bind cannot bring back the preset position.
        adapter.selectionEnabled = false;
        if (adapter.activity instanceof Reserve_Bank_card_listActivity) {
            Reserve_Bank_card_listActivity.setCardType((Reserve_Bank_card_listActivity) adapter.activity, position);
        }
        adapter.updateSelection(position, button);
        Intent intent = new Intent();
        intent.putExtra("payType_BankCard", (Serializable)adapter.cards.get(position));
        intent.putExtra("i1", position);
        // Result code 0 is RESULT_CANCELED. The card goes under "payType_BankCard" and its index
        // under "i1".
        adapter.activity.setResult(0, intent);
        adapter.activity.finish();
    }

    final BankCardAdapter adapter;
    private final int position;
    private final RadioButton button;
}
