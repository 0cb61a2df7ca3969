/*
 * Click handler on the pattern screen that clears the activity's verification flag. It then sets
 * the face view's visibility from that flag as read back after clearing.
 */
package unnamed;

import android.view.View;

import com.cmcc.wallet.mocam.activity.pelvotix.PatternActivity;

public final class PatternInitClickListener implements View.OnClickListener {
    final PatternActivity activity;

    public PatternInitClickListener(PatternActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PatternActivity.clearVerifyRequired(this.activity);
        PatternActivity.setFaceVisible(this.activity, PatternActivity.isVerifyRequired(this.activity));
    }
}
