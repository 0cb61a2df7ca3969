/*
 * Click handler for logout on the about screen: it asks the service to log out, with the screen's
 * handler receiving the result, and only when the request was sent does it show a loading dialog
 * and ask the app to exit.
 */
package unnamed;

import android.view.View;

import com.cmcc.wallet.mocam.R;
import com.cmcc.wallet.mocam.activity.AboutActivity;

public final class AboutActivityLogoutClickListener implements View.OnClickListener {
    final AboutActivity activity;

    public AboutActivityLogoutClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // -1 means the request could not be sent
        if (this.activity.getMocamService().logout(AboutActivity.getHandler(this.activity)) != -1) {
            AboutActivity.showDialog(this.activity, this.activity.getString(R.string.app_loading), Boolean.valueOf(true));
            this.activity.getMocamApp().requestExit();
        }
    }
}
