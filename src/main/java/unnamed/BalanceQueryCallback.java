/*
 * Runs after a balance query response. It reads BODY/STLBAL, formats it to two decimals, stores
 * the text on the activity through setSessionKey, and then calls reLogin.
 */
package unnamed;

import com.pelvotix.transfer_accounts.activity.serviceapp.ChargeMadefkAcActivity;

import java.text.DecimalFormat;
import java.util.Hashtable;

public final class BalanceQueryCallback implements ContactsCallback {
    final ChargeMadefkAcActivity activity;
    private final Hashtable response;

    public BalanceQueryCallback(ChargeMadefkAcActivity activity, Hashtable response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public final void execute() {
        // Throws if the field is missing or not numeric. For example, "12.5" becomes "12.50" and
        // "0.456" becomes "0.46".
        String balance = new DecimalFormat("##0.00").format(Double.parseDouble((String) this.response.get("BODY/STLBAL")));
        // This stored text is what TransferHbAccountCallback later passes on as the stlbal extra.
        ChargeMadefkAcActivity.setSessionKey(this.activity, balance);
        this.activity.reLogin();
    }
}
