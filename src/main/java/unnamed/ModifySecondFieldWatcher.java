/*
 * Keeps the new-PIN clear button in step with that field's text: visible while the field holds at
 * least one character, gone once it is emptied.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.cmcc.wallet.mocam.activity.SettingPswModifyActivity;

public final class ModifySecondFieldWatcher implements TextWatcher {
    final SettingPswModifyActivity activity;

    public ModifySecondFieldWatcher(final SettingPswModifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(final Editable editable) {
    }

    @Override
    public final void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
    }

    @Override
    public final void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
        // Only this hook acts. The test uses the full new text s rather than count, so deleting
        // one of three characters leaves the button visible.
        if (s.length() > 0) {
            SettingPswModifyActivity.getNewPinClear(this.activity).setVisibility(View.VISIBLE);
        }
        else {
            SettingPswModifyActivity.getNewPinClear(this.activity).setVisibility(View.GONE);
        }
    }
}
