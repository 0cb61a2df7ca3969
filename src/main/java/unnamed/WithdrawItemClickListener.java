/*
 * Opens the withdraw screen for the tapped bank card: the card at the clicked position is taken
 * from the activity's adapter and passed as a serializable extra under the key WithdrawInfo.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.cmcc.wallet.mocam.activity.WalletWithdrawActivity;
import com.cmcc.wallet.mocam.activity.WithdrawBlankCardActivity;

public final class WithdrawItemClickListener implements AdapterView.OnItemClickListener {

    final WithdrawBlankCardActivity activity;

    public WithdrawItemClickListener(WithdrawBlankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        BankCardInfo bankcardinfo = (BankCardInfo) activity.adapter.getItem(position);
        Intent intent = (new Intent(WithdrawBlankCardActivity.getActivityContext(activity), WalletWithdrawActivity.class));
        Bundle bundle = new Bundle();
        // The receiving screen must read the card back with the same WithdrawInfo key.
        bundle.putSerializable("WithdrawInfo", bankcardinfo);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
