package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.cmcc.wallet.mocam.activity.SettingPswModifyActivity;

/**
 * Shows the new PIN clear button while the field holds text and hides it once the field is empty.
 * Only onTextChanged does any work.
 */
public final class ModifySecondFieldWatcher implements TextWatcher {
    final SettingPswModifyActivity activity;

    public ModifySecondFieldWatcher(final SettingPswModifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(final Editable editable) {
    }

    @Override
    public final void beforeTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
    }

    @Override
    public final void onTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
        // The check runs after every edit, so typing, pasting or clearing updates the button
        // immediately.
        if (charSequence.length() > 0) {
            SettingPswModifyActivity.getNewPinClear(this.activity).setVisibility(0);
        }
        else {
            SettingPswModifyActivity.getNewPinClear(this.activity).setVisibility(8);
        }
    }
}
