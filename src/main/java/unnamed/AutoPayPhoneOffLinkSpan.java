/*
 * Underline-free clickable text span on the auto-pay-off screen; a tap calls the activity's
 * pollStatus, and the tapped view is ignored.
 */
package unnamed;

import android.view.View;

import com.cmcc.wallet.mocam.activity.AutoPayPhoneOffActivity;
import com.windo.common.widget.NoUnderlineSpan;

public final class AutoPayPhoneOffLinkSpan extends NoUnderlineSpan {
    final AutoPayPhoneOffActivity activity;

    public AutoPayPhoneOffLinkSpan(AutoPayPhoneOffActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        AutoPayPhoneOffActivity.pollStatus(this.activity);
    }
}
