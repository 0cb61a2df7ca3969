/*
 * Dialog button handler for the password modify screen that opens the pay password verification
 * screen, whichever button was pressed.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.cmcc.wallet.mocam.activity.pelvotix.PasswordModifyActivity;
import com.cmcc.wallet.mocam.activity.pelvotix.VerifyPayPasswordActivity;

public final class PasswordModifyDialogListener2 implements DialogInterface.OnClickListener {
    final PasswordModifyActivity activity;

    public PasswordModifyDialogListener2(PasswordModifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The intent is built from the context the activity exposes, with state value 2; the
        // pattern screen's verify listener uses the same builder with 5.
        Intent outgoing = VerifyPayPasswordActivity.createIntentWithState(PasswordModifyActivity.contextOf(this.activity), 2);
        this.activity.startActivity(outgoing);
    }
}
