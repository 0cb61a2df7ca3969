/*
 * Shows the recharge page's close image only while the amount field has focus and holds text, and
 * hides it on focus loss even if text remains. RechargeAmountWatcher.onTextChanged toggles the
 * same image as the text changes.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import com.cmcc.wallet.mocam.activity.WalletRechargeActivity;

public final class RechargeFocusListener
    implements android.view.View.OnFocusChangeListener
{

    final WalletRechargeActivity activity;

    public RechargeFocusListener(WalletRechargeActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus)
    {
        // The view must be an EditText.
        if(hasFocus && ((EditText)view).getText().length() > 0)
            WalletRechargeActivity.getCloseImage(activity).setVisibility(View.VISIBLE);
        else
            WalletRechargeActivity.getCloseImage(activity).setVisibility(View.GONE);
    }
}
