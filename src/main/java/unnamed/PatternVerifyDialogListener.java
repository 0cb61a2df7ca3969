/*
 * Dialog button handler on the pattern screen that opens the pay password verification screen,
 * whichever button was pressed.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.cmcc.wallet.mocam.activity.pelvotix.PatternActivity;
import com.cmcc.wallet.mocam.activity.pelvotix.VerifyPayPasswordActivity;

public final class PatternVerifyDialogListener implements DialogInterface.OnClickListener {
    final PatternActivity activity;

    public PatternVerifyDialogListener(PatternActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // State value 5 is passed to the intent builder; PasswordModifyDialogListener2 uses 2 with
        // the same builder.
        Intent outgoing = VerifyPayPasswordActivity.createIntentWithState(PatternActivity.getContext(this.activity), 5);
        this.activity.startActivity(outgoing);
    }
}
