/*
 * Tap on a row of the auto-pay card list: the tapped item becomes the activity's selected card,
 * and its type, number, bank name, bank agreement code and bank number are submitted through
 * submitBankCard.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.cmcc.wallet.mocam.activity.AutoPayPhoneSetBankCardActivity;

public final class AutoPaySetBankCardItemClickListener implements AdapterView.OnItemClickListener {
    final AutoPayPhoneSetBankCardActivity activity;

    public AutoPaySetBankCardItemClickListener(AutoPayPhoneSetBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter's item at this position must be a BankCard or the cast throws
        // ClassCastException; the selection is stored first because the next line reads each value
        // back from it.
        AutoPayPhoneSetBankCardActivity.setSelectedCard(this.activity, (BankCard) parent.getItemAtPosition(position));
        AutoPayPhoneSetBankCardActivity.submitBankCard(this.activity, AutoPayPhoneSetBankCardActivity.getSelectedCard(this.activity).getCardType(), AutoPayPhoneSetBankCardActivity.getSelectedCard(this.activity).getCardNo(), AutoPayPhoneSetBankCardActivity.getSelectedCard(this.activity).getBankName(), AutoPayPhoneSetBankCardActivity.getSelectedCard(this.activity).getBankAgreementCode(), AutoPayPhoneSetBankCardActivity.getSelectedCard(this.activity).getBankNo());
    }
}
