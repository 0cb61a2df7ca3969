/*
 * Click handler inside a popup that deletes the saved transfer record at the captured position
 * from the database, reruns the activity's resume step and closes the popup.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

import com.pelvotix.transfer_accounts.activity.serviceapp.ChargeMadefkAcActivity;

public final class SelectAccountClickListener implements View.OnClickListener {
    final ChargeMadefkAcActivity activity;
    private final int position;
    private final PopupWindow window;

    public SelectAccountClickListener(ChargeMadefkAcActivity activity, int position, PopupWindow window) {
        this.activity = activity;
        this.position = position;
        this.window = window;
    }

    @Override
    public final void onClick(View view) {
        TransferToCardDbHelper dbHelper = new TransferToCardDbHelper(activity);
        // Position indexes getRecords as it was when this listener was made, and it must still be
        // in range at click time.
        dbHelper.deleteTransfer((TransferCardInfo) ChargeMadefkAcActivity.getRecords(activity).get(position));
        // onResume is called directly, so the activity's resume work runs again after the delete
        // and before the window closes.
        activity.onResume();
        window.dismiss();
    }
}
