/*
 * Message handler that turns face status codes from msg.obj into a hint on the pattern screen. It
 * acts only while verification is required. It also acts only when the code differs from the one
 * stored on the activity, and it records the new code first, so repeats of the same code leave the
 * hint untouched.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.cmcc.wallet.mocam.R;
import com.cmcc.wallet.mocam.activity.pelvotix.PatternActivity;

public final class PatternStatusHandler extends Handler {
    final PatternActivity activity;

    public PatternStatusHandler(PatternActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (PatternActivity.isVerifyRequired(this.activity)) {
            String status = msg.obj.toString();
            if (!PatternActivity.getPendingCode(this.activity).equals(status)) {
                PatternActivity.setPendingCode(this.activity, status);
                // Known status codes are shown as text; any other code is shown as is
                String hint = status;
                // The checks compare the stored code in turn: 102 through 106 map to their string
                // resources, so 105 shows the stutas_105 text. An unlisted code such as 107 shows
                // "107" itself.
                if (PatternActivity.getPendingCode(this.activity).equals("102")) {
                    hint = this.activity.getString(R.string.stutas_102);
                }
                if (PatternActivity.getPendingCode(this.activity).equals("105")) {
                    hint = this.activity.getString(R.string.stutas_105);
                }
                if (PatternActivity.getPendingCode(this.activity).equals("106")) {
                    hint = this.activity.getString(R.string.stutas_106);
                }
                if (PatternActivity.getPendingCode(this.activity).equals("104")) {
                    hint = this.activity.getString(R.string.stutas_104);
                }
                if (PatternActivity.getPendingCode(this.activity).equals("103")) {
                    hint = this.activity.getString(R.string.stutas_103);
                }
                // Codes 100 and 101 blank the hint, but the hint view is still made visible below,
                // holding empty text.
                if (PatternActivity.getPendingCode(this.activity).equals("100") || PatternActivity.getPendingCode(this.activity).equals("101")) {
                    hint = "";
                }
                Logger2.verbose("PatternActivity", hint);
                PatternActivity.getHintText(this.activity).setText(hint);
                PatternActivity.getHintText(this.activity).setVisibility(View.VISIBLE);
            }
        }
    }
}
