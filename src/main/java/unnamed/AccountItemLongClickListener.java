/*
 * Forwards a long press on an account row to ChargeMadefkAcActivity.showDeletePopup, along with
 * the pressed view and its position.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.pelvotix.transfer_accounts.activity.serviceapp.ChargeMadefkAcActivity;

public final class AccountItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final ChargeMadefkAcActivity activity;

    public AccountItemLongClickListener(ChargeMadefkAcActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns false, which reports the long press as not consumed.
     */
    @Override
    public final boolean onItemLongClick(AdapterView parent, View view, int position, long id) {
        ChargeMadefkAcActivity.showDeletePopup(this.activity, view, position);
        return false;
    }
}
