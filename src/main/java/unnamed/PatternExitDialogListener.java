/*
 * Dialog button handler on the pattern screen that exits the app through the application
 * singleton. It ignores which button was pressed and does not touch any dialog itself.
 */
package unnamed;

import android.content.DialogInterface;

import com.cmcc.wallet.mocam.MocamApp;
import com.cmcc.wallet.mocam.activity.pelvotix.PatternActivity;

public final class PatternExitDialogListener implements DialogInterface.OnClickListener {
    final PatternActivity activity;

    public PatternExitDialogListener(PatternActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        MocamApp.getInstance().exitApp();
    }
}
