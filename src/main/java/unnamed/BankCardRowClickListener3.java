/*
 * Handles a tap on a row's background layout with the same steps as a tap on its radio button. It
 * clears autoSelectFirst, stores the position via setSelectedIndex and lets selectItem check only
 * this row. It then finishes the activity with the bank list entry under "payType_BankCard" and
 * the position under "i1", sent with Activity.RESULT_CANCELED.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;

import com.pelvotix.transfer_accounts.activity.serviceapp.Reserve_Bank_card_listActivity;

import java.io.Serializable;

final class BankCardRowClickListener3 implements View.OnClickListener {
    final BankCardListAdapter adapter;
    private final int position;
    private final RadioButton radioButton;

    BankCardRowClickListener3(BankCardListAdapter bankCardListAdapter, int position, RadioButton radioButton) {
        this.adapter = bankCardListAdapter;
        this.position = position;
        this.radioButton = radioButton;
    }

    @Override
    public final void onClick(View v) {
        adapter.autoSelectFirst = false;
        Reserve_Bank_card_listActivity.setSelectedIndex(adapter.activity, position);
        // The radio button passed in is the one captured when this row was bound, so checking it
        // shows the selection on the tapped row.
        adapter.selectItem(position, radioButton);
        Intent intent = new Intent();
        intent.putExtra("payType_BankCard", (Serializable) Reserve_Bank_card_listActivity.getBankList(adapter.activity).get(position));
        intent.putExtra("i1", position);
        adapter.activity.setResult(Activity.RESULT_CANCELED, intent);
        adapter.activity.finish();
    }
}
