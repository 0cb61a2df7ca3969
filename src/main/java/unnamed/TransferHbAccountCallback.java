/*
 * Runs after the response that leads to TransferTohbAccountActivity. It stores BODY/DLYAMT and
 * BODY/ABLTAM on the activity, then starts that screen with them as dlyamt and abltam, and with
 * the text from getSessionKey as stlbal.
 */
package unnamed;

import android.content.Intent;

import com.pelvotix.transfer_accounts.activity.serviceapp.ChargeMadefkAcActivity;
import com.pelvotix.transfer_accounts.activity.serviceapp.TransferTohbAccountActivity;

import java.util.Hashtable;

public final class TransferHbAccountCallback implements ContactsCallback {
    final ChargeMadefkAcActivity activity;
    private final Hashtable response;

    public TransferHbAccountCallback(ChargeMadefkAcActivity activity, Hashtable response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public final void execute() {
        // transferUrl and transferTitle receive the DLYAMT and ABLTAM values, and both are passed
        // on below.
        this.activity.transferUrl = (String) this.response.get("BODY/DLYAMT");
        this.activity.transferTitle = (String) this.response.get("BODY/ABLTAM");
        Intent intent = new Intent(ChargeMadefkAcActivity.context, TransferTohbAccountActivity.class);
        // When a record was picked from the list, names are passed only for records whose
        // transferKind is not "1"; AccountItemClickListener sends "1" records to
        // TransferToCardActivity instead.
        if (ChargeMadefkAcActivity.getRecordHelper(this.activity) != null) {
            if (!"1".equals(ChargeMadefkAcActivity.getRecordHelper(this.activity).transferKind)) {
                intent.putExtra("AccountName", ChargeMadefkAcActivity.getRecordHelper(this.activity).accountName);
                intent.putExtra("BankName", ChargeMadefkAcActivity.getRecordHelper(this.activity).bankName);
            }
            // Cleared after use, so a later request made without tapping a row opens the screen
            // without the previous record's names.
            ChargeMadefkAcActivity.setRecordHelper(this.activity, null);
        }
        intent.putExtra("dlyamt", this.activity.transferUrl);
        intent.putExtra("abltam", this.activity.transferTitle);
        // stlbal carries the text that BalanceQueryCallback stores through setSessionKey.
        intent.putExtra("stlbal", ChargeMadefkAcActivity.getSessionKey(this.activity));
        this.activity.startActivity(intent);
    }
}
