package unnamed;

import android.content.Context;
import android.content.Intent;

import com.pelvotix.transfer_accounts.activity.serviceapp.ChargeMadefkAcActivity;
import com.pelvotix.transfer_accounts.util.TransferCallback;

/** Entry of the transfer module: its first screen reads the wallet callback from the "TransferCall" extra. */
final class AccountEntry {

    private AccountEntry() {
    }

    static Intent getIntent(Context context, TransferCallback callback) {
        Intent intent = new Intent(context, ChargeMadefkAcActivity.class);
        intent.putExtra("TransferCall", callback);
        return intent;
    }
}
