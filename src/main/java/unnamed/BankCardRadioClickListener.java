/*
 * Handles a tap on a row's radio button exactly as BankCardRowClickListener handles a tap on the
 * row. On the payment-mode list the last row opens card binding. Any other row becomes the checked
 * choice and is returned as the activity's result before the activity finishes.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;

import com.pelvotix.credit_card.activity.Bank_card_listActivity;
import com.pelvotix.credit_card.activity.Reserve_Bank_card_listActivity;

import java.io.Serializable;

final class BankCardRadioClickListener
  implements android.view.View.OnClickListener
{

    BankCardRadioClickListener(BankCardAdapter adapter, int position, RadioButton button)
    {
        this.adapter = adapter;
        this.position = position;
        this.button = button;
    }

    public final void onClick(View view)
    {
        if (adapter.activity instanceof Bank_card_listActivity && position == adapter.getCount() - 1) {
            BankCardRowClickListener.payTypeResult(adapter, position, new Intent());
            return;
        }
        // Cleared before updateSelection, so the redraw no longer re-checks the preset row.
        adapter.selectionEnabled = false;
        if (adapter.activity instanceof Reserve_Bank_card_listActivity) {
            Reserve_Bank_card_listActivity.setCardType((Reserve_Bank_card_listActivity) adapter.activity, position);
        }
        adapter.updateSelection(position, button);
        Intent intent = new Intent();
        intent.putExtra("payType_BankCard", (Serializable)adapter.cards.get(position));
        intent.putExtra("i1", position);
        // payTypeResult adds the payment-mode extras; a false return leaves the screen open.
        if(!BankCardRowClickListener.payTypeResult(adapter, position, intent))
            return;
        adapter.activity.setResult(Activity.RESULT_CANCELED, intent);
        adapter.activity.finish();
    }

    final BankCardAdapter adapter;
    private final int position;
    private final RadioButton button;
}
