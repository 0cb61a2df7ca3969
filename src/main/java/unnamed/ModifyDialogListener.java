/*
 * Dialog button handler that calls the application object's exitApp whatever button was pressed,
 * since the button index n is ignored.
 */
package unnamed;

import android.content.DialogInterface;

import com.cmcc.wallet.mocam.activity.SettingPswModifyActivity;

public final class ModifyDialogListener implements DialogInterface.OnClickListener {
    final SettingPswModifyActivity activity;

    public ModifyDialogListener(final SettingPswModifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        this.activity.getMocamApp().exitApp();
    }
}
