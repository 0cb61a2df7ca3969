/*
 * Handles a tap on a saved account row in ChargeMadefkAcActivity's list, and only acts when the
 * activity has no popup window or its popup is hidden. The tapped TransferCardInfo is stored on
 * the activity through setRecordHelper. Its transferKind then picks the route: "1" opens
 * TransferToCardActivity with the account name, bank name and card number as extras, and any other
 * value calls requestInitMobilePay on the activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pelvotix.transfer_accounts.activity.serviceapp.ChargeMadefkAcActivity;
import com.pelvotix.transfer_accounts.activity.serviceapp.TransferToCardActivity;

public final class AccountItemClickListener implements AdapterView.OnItemClickListener {
    final ChargeMadefkAcActivity activity;

    public AccountItemClickListener(ChargeMadefkAcActivity activity) {
        this.activity = activity;
    }

    /**
     * A null popupWindow is handled like a hidden one, and both branches take the same steps. When
     * the popup is showing, the tap is dropped.
     */
    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        if (this.activity.popupWindow == null) {
            Object object = parent.getItemAtPosition(position);
            // Kept on the activity rather than in a local, so that TransferHbAccountCallback can
            // later read the record's names and then clear it.
            ChargeMadefkAcActivity.setRecordHelper(this.activity, (TransferCardInfo) object);
            // The literal is compared first, so a null transferKind takes the non-card path
            // instead of throwing.
            boolean isCardTransfer = "1".equals(ChargeMadefkAcActivity.getRecordHelper(this.activity).transferKind);
            if (isCardTransfer) {
                Intent intent = new Intent(ChargeMadefkAcActivity.context, TransferToCardActivity.class);
                intent.putExtra("AccountName", ChargeMadefkAcActivity.getRecordHelper(this.activity).accountName);
                intent.putExtra("BankName", ChargeMadefkAcActivity.getRecordHelper(this.activity).bankName);
                intent.putExtra("CardNo", ChargeMadefkAcActivity.getRecordHelper(this.activity).cardNo);
                this.activity.startActivity(intent);
            } else {
                ChargeMadefkAcActivity.requestInitMobilePay(this.activity);
            }
        } else if (!this.activity.popupWindow.isShowing()) {
            // Same steps as above, reached only while an existing popup is hidden, so a tap that
            // lands while it is open is ignored.
            Object object = parent.getItemAtPosition(position);
            ChargeMadefkAcActivity.setRecordHelper(this.activity, (TransferCardInfo) object);
            boolean isCardTransfer = "1".equals(ChargeMadefkAcActivity.getRecordHelper(this.activity).transferKind);
            if (isCardTransfer) {
                Intent intent = new Intent(ChargeMadefkAcActivity.context, TransferToCardActivity.class);
                intent.putExtra("AccountName", ChargeMadefkAcActivity.getRecordHelper(this.activity).accountName);
                intent.putExtra("BankName", ChargeMadefkAcActivity.getRecordHelper(this.activity).bankName);
                intent.putExtra("CardNo", ChargeMadefkAcActivity.getRecordHelper(this.activity).cardNo);
                this.activity.startActivity(intent);
            } else {
                ChargeMadefkAcActivity.requestInitMobilePay(this.activity);
            }
        }
    }
}
