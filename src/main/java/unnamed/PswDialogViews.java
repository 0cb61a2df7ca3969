/*
 * Holds the title, hint and input views of one PIN dialog, which the PswDialog constructor fills
 * in, along with the owning activity.
 */
package unnamed;

import android.widget.EditText;
import android.widget.TextView;

import com.cmcc.wallet.mocam.activity.SettingPswActivity;

public final class PswDialogViews {
    TextView titleView;
    TextView hintView;
    EditText inputField;
    final SettingPswActivity activity;

    PswDialogViews(final SettingPswActivity activity) {
        this.activity = activity;
    }
}
