/*
 * Keeps the confirm button of VerifyPayPasswordActivity enabled only while the password field
 * holds exactly six characters, checked after each edit.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.cmcc.wallet.mocam.activity.pelvotix.VerifyPayPasswordActivity;

public final class PasswordLengthWatcher implements TextWatcher {

    public PasswordLengthWatcher(VerifyPayPasswordActivity verifypaypasswordactivity)
    {
    	this.activity=verifypaypasswordactivity;
    }

    @Override
    public final void afterTextChanged(Editable editable)
    {
        // For example, 5 or 7 characters disable the button and 6 enables it; a null or empty
        // field also disables it.
        if(editable != null && !TextUtils.isEmpty(editable) && editable.length() == 6)
        	VerifyPayPasswordActivity.getConfirmButton(activity).setEnabled(true);
        else
        	VerifyPayPasswordActivity.getConfirmButton(activity).setEnabled(false);
    }

    /**
     * The before-change and on-change callbacks are empty, so all of the work happens in
     * afterTextChanged.
     */
    @Override
    public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }

    @Override
    public final void onTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }

    final VerifyPayPasswordActivity activity;
}
