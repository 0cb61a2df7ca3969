/*
 * Closes the card list screen's dialog on confirm, raises the shared authentication flag, then has
 * the configured card callback start adding a card from the list screen's static instance.
 */
package unnamed;

import com.pelvotix.credit_card.activity.Bank_card_listActivity;
import com.pelvotix.credit_card.config.ApplicationConfig;

public final class AddBankCardDialogListener implements ConfirmAction {

    final Bank_card_listActivity activity;

    public AddBankCardDialogListener(Bank_card_listActivity activity) {
        this.activity = activity;
    }

    //添加银行卡
    @Override
    public void onConfirm() {

    	activity.dialog.dismiss();
        ApplicationConfig.isGoToAuthentication = true;
        
        ApplicationConfig.creditCardCallback.addBankCardActivity(Bank_card_listActivity.instance);
    }
}
