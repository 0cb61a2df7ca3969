package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.pelvotix.transfer_accounts.activity.serviceapp.ChargeMadefkAcActivity;

public final class AccountItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final ChargeMadefkAcActivity activity;

    public AccountItemLongClickListener(ChargeMadefkAcActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onItemLongClick(AdapterView adapterView, View view, int i, long l) {
        ChargeMadefkAcActivity.showDeletePopup(this.activity, view, i);
        // Returning false leaves the press unconsumed. A following item click is then dropped by
        // the popup check.
        return false;
    }
}
