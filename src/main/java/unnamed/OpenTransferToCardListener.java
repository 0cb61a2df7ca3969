/*
 * Click handler that opens TransferToCardActivity with no extras, unlike AccountItemClickListener,
 * which fills AccountName, BankName and CardNo from a saved record. The Intent is built from
 * ChargeMadefkAcActivity's static context.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.pelvotix.transfer_accounts.activity.serviceapp.ChargeMadefkAcActivity;
import com.pelvotix.transfer_accounts.activity.serviceapp.TransferToCardActivity;

public final class OpenTransferToCardListener implements View.OnClickListener {
    final ChargeMadefkAcActivity activity;

    public OpenTransferToCardListener(ChargeMadefkAcActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.startActivity(new Intent(ChargeMadefkAcActivity.context, TransferToCardActivity.class));
    }
}
