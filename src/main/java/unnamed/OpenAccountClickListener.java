/*
 * Click listener that passes the tap straight to the activity's static startTransfer with the
 * activity it was built with; it ignores which view was clicked.
 */
package unnamed;

import android.view.View;

import com.pelvotix.transfer_accounts.activity.serviceapp.NotOpenAccountTohbActivity;

public final class OpenAccountClickListener implements View.OnClickListener {
    final NotOpenAccountTohbActivity activity;

    public OpenAccountClickListener(NotOpenAccountTohbActivity notOpenAccountTohbActivity) {
        this.activity = notOpenAccountTohbActivity;
    }

    @Override
    public final void onClick(View view) {
        NotOpenAccountTohbActivity.startTransfer(activity);
    }
}
