/*
 * A dialog click listener that starts the identity verification screen from the stored context. It
 * ignores which button was pressed, so any button it is attached to opens that screen.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.cmcc.wallet.mocam.activity.pelvotix.IdentityVerificationActivity;

final class IdentityVerificationClickListener implements DialogInterface.OnClickListener {
    IdentityVerificationClickListener(Context context) {
        super();
        this.context = context;
    }

    final Context context;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent intent = IdentityVerificationActivity.createIntent(this.context);
        this.context.startActivity(intent);
    }
}
