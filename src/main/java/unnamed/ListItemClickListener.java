/*
 * Handles a choice in the list of the activity's region picker popup: the popup is closed first,
 * then row 0 starts a balance query and row 1 starts a number information query.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.cmcc.wallet.mocam.activity.PayPhonemoneyActivity;

public final class ListItemClickListener implements AdapterView.OnItemClickListener {

    final PayPhonemoneyActivity activity;

    public ListItemClickListener(PayPhonemoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        PayPhonemoneyActivity.getRegionPicker(this.activity).dismiss();
        switch (position) {
            case 0:
                // If the mocam service reports it is not ready, row 0 only closes the popup; rows
                // past 1 also only close it.
                if (this.activity.getMocamService().isReady()) {
                    PayPhonemoneyActivity.queryBalance(this.activity);
                }
                break;
            case 1:
                PayPhonemoneyActivity.queryNumberInfo(this.activity);
                break;
            default:
                break;
        }
    }
}
