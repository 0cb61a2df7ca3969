/*
 * Handles a click on a row's background area in BankCardAdapter2 with the same steps as
 * BankCardRadioClickListener2, so tapping anywhere on the row acts like tapping its radio. The
 * last row opens Reserve_Bank_card_listActivity from the cached ApplicationConfig.appBindBankList
 * or calls reLogin when that cache is empty. Any other row becomes the checked one, and the screen
 * finishes with the chosen pay type, position and limit.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;

import com.pelvotix.transfer_accounts.activity.serviceapp.Bank_card_listActivity;
import com.pelvotix.transfer_accounts.activity.serviceapp.Reserve_Bank_card_listActivity;
import com.pelvotix.transfer_accounts.config.ApplicationConfig;

import java.io.Serializable;

final class BankCardRowClickListener2 implements View.OnClickListener {
    final BankCardAdapter2 adapter;
    private final int position;
    private final RadioButton button;

    BankCardRowClickListener2(BankCardAdapter2 adapter, int position, RadioButton button) {
        this.adapter = adapter;
        this.position = position;
        this.button = button;
    }

    @Override
    public final void onClick(View view) {
        // The last row opens the list of bound cards
        if (this.position == this.adapter.getCount() - 1) {
            // reLogin is the fallback whenever no bound cards are cached yet.
            if (ApplicationConfig.appBindBankList.size() > 0) {
                // Must come before the Intent, whose bindBankList extra is read back from the
                // activity.
                Bank_card_listActivity.setCardList(this.adapter.activity, ApplicationConfig.appBindBankList);
                Intent intent = new Intent(Bank_card_listActivity.getSelf(this.adapter.activity), Reserve_Bank_card_listActivity.class);
                intent.putExtra("bindBankList", Bank_card_listActivity.getCardList(this.adapter.activity));
                intent.putExtra("i1", Bank_card_listActivity.getLimit(this.adapter.activity));
                this.adapter.activity.startActivityForResult(intent, 0);
            } else {
                this.adapter.activity.reLogin();
            }
        } else {
            // Without this, the next bind could check the initial position again when the limit is
            // 999.
            this.adapter.autoSelect = false;
            Bank_card_listActivity.setMode(this.adapter.activity, this.position);
            this.adapter.selectItem(this.position, this.button);
            Intent result = new Intent();
            // Position here must also be a valid index into getPayTypes.
            Object object = Bank_card_listActivity.getPayTypes(this.adapter.activity).get(this.position);
            result.putExtra("payType_BankCard", (Serializable) object);
            // The limit is reset before it is read into i1.
            Bank_card_listActivity.resetLimit(this.adapter.activity);
            result.putExtra("i", this.position);
            result.putExtra("i1", Bank_card_listActivity.getLimit(this.adapter.activity));
            // Extras travel with RESULT_CANCELED, the same code the radio listener uses.
            this.adapter.activity.setResult(Activity.RESULT_CANCELED, result);
            this.adapter.activity.finish();
        }
    }
}
