/*
 * Editor action listener on the pay-password field that runs the activity's confirm step when the
 * keyboard sends action id 6.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import com.cmcc.wallet.mocam.activity.pelvotix.VerifyPayPasswordActivity;

public final class PasswordImeActionListener implements android.widget.TextView.OnEditorActionListener {

    public PasswordImeActionListener(VerifyPayPasswordActivity verifypaypasswordactivity)
    {
    	this.activity=verifypaypasswordactivity;
    }

    @Override
    public final boolean onEditorAction(TextView textview, int i, KeyEvent keyevent)
    {
        // 6 is the value of EditorInfo.IME_ACTION_DONE. Both branches return true, so every action
        // is reported as consumed and no default handling follows.
        if(i == 6)
        {
        	VerifyPayPasswordActivity.onConfirmClicked(activity);
            return true;
        } else
        {
            return true;
        }
    }

    final VerifyPayPasswordActivity activity;
}
