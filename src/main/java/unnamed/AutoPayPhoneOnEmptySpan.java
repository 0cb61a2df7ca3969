/*
 * Underline-free text span for the auto-pay-on screen; its click handler has an empty body, so
 * tapping the span has no effect.
 */
package unnamed;

import android.view.View;

import com.cmcc.wallet.mocam.activity.AutoPayPhoneOnActivity;
import com.windo.common.widget.NoUnderlineSpan;

public final class AutoPayPhoneOnEmptySpan extends NoUnderlineSpan {
    final AutoPayPhoneOnActivity activity;

    public AutoPayPhoneOnEmptySpan(AutoPayPhoneOnActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
    }
}
