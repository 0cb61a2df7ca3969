/*
 * Shared focus listener for the three PIN fields of the modify screen. A field's clear button is
 * shown only when that field gains focus while it already holds text.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import com.cmcc.wallet.mocam.activity.SettingPswModifyActivity;

public final class ModifyFocusListener implements View.OnFocusChangeListener {
    final SettingPswModifyActivity activity;

    public ModifyFocusListener(final SettingPswModifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(final View view, final boolean b) {
        // Losing focus, or gaining it on an empty field, hides all three clear buttons at once,
        // not only the one for this field.
        if (!b || ((EditText)view).getText().length() <= 0) {
            SettingPswModifyActivity.getOldPinClear(this.activity).setVisibility(View.GONE);
            SettingPswModifyActivity.getNewPinClear(this.activity).setVisibility(View.GONE);
            SettingPswModifyActivity.getConfirmPinClear(this.activity).setVisibility(View.GONE);
            return;
        }
        // The view id picks which clear button to show; a view with any other id shows none.
        switch (view.getId()) {
            case R.id.pin_old:
                SettingPswModifyActivity.getOldPinClear(this.activity).setVisibility(View.VISIBLE);
                break;
            case R.id.pin_new:
                SettingPswModifyActivity.getNewPinClear(this.activity).setVisibility(View.VISIBLE);
                break;
            case R.id.pin_confirm:
                SettingPswModifyActivity.getConfirmPinClear(this.activity).setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }
}
