/*
 * Shows the withdraw page's clear icon only while the amount field is focused and non-empty, and
 * hides it on focus loss even if text remains. WithdrawAmountWatcher toggles the same icon as the
 * text changes.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import com.cmcc.wallet.mocam.activity.WalletWithdrawActivity;

public final class WithdrawFocusListener
    implements android.view.View.OnFocusChangeListener
{

    final WalletWithdrawActivity activity;

    public WithdrawFocusListener(WalletWithdrawActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus)
    {
        if(hasFocus && ((EditText)view).getText().length() > 0)
            WalletWithdrawActivity.getClearIcon(activity).setVisibility(View.VISIBLE);
        else
            WalletWithdrawActivity.getClearIcon(activity).setVisibility(View.GONE);
    }
}
