/*
 * Dialog button handler on the pattern screen. It dismisses the activity's lock dialog first and
 * only then asks the application singleton to exit.
 */
package unnamed;

import android.content.DialogInterface;

import com.cmcc.wallet.mocam.MocamApp;
import com.cmcc.wallet.mocam.activity.pelvotix.PatternActivity;

public final class PatternCancelDialogListener implements DialogInterface.OnClickListener {
    final PatternActivity activity;

    public PatternCancelDialogListener(PatternActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        PatternActivity.getLockDialog(this.activity).dismiss();
        MocamApp.getInstance().exitApp();
    }
}
