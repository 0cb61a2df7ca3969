/*
 * Refreshes the password settings activity's status views when the action reports that it is
 * ready.
 */
package unnamed;

import com.cmcc.wallet.mocam.activity.SettingPswActivity;

public final class PswCallback implements ActionCallback3 {
    final SettingPswActivity activity;

    public PswCallback(final SettingPswActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReady() {
        SettingPswActivity.refreshStatusViews(this.activity);
    }
}
