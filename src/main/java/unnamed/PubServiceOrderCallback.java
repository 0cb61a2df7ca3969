/*
 * Handles the response to a follow request. Success runs the parent handler, posts a RequestHolder
 * with code 1 and the service on the default EventBus, toasts success, sets the service's
 * concerned value to 1, re-enables the button, requeries the list and closes the progress dialog.
 * Errors close the dialog and re-enable the button before the parent runs.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.Toast;

import com.cmcc.wallet.mocam.R;
import com.cmcc.wallet.mocam.activity.AllPubServiceActivity;

import de.greenrobot.event.EventBus;

public final class PubServiceOrderCallback extends ShowToastTaskHandler {
    final AllPubServiceActivity activity;
    final PublicService service;
    final Button button;

    public PubServiceOrderCallback(AllPubServiceActivity allPubServiceActivity, Context context, PublicService publicService, Button button) {
        super(context);
        this.activity = allPubServiceActivity;
        this.service = publicService;
        this.button = button;
    }

    @Override
    public final void handleMessage(int errCode, int arg1, Object obj) {
        super.handleMessage(errCode, arg1, obj);
        EventBus.getDefault().post(new RequestHolder(1, this.service));
        Toast.makeText(this.context, R.string.follow_pub_service_success, Toast.LENGTH_SHORT).show();
        // This changes only the in-memory object; bindView reads each row's label from the cursor,
        // which is requeried next.
        this.service.setConcerned(1);
        this.button.setEnabled(true);
        this.activity.requeryCursor();
        if (AllPubServiceActivity.getProgressDialog(this.activity) != null) {
            AllPubServiceActivity.getProgressDialog(this.activity).dismiss();
            AllPubServiceActivity.clearProgressDialog(this.activity);
        }
    }

    @Override
    public final void handleError(int errCode, int arg1, Object obj) {
        if (AllPubServiceActivity.getProgressDialog(this.activity) != null) {
            AllPubServiceActivity.getProgressDialog(this.activity).dismiss();
            AllPubServiceActivity.clearProgressDialog(this.activity);
        }
        // The button was disabled when the follow started, so both outcomes re-enable it.
        this.button.setEnabled(true);
        super.handleError(errCode, arg1, obj);
    }
}
