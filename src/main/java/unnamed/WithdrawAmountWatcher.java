/*
 * Shows the withdraw page's clear icon while the amount field holds any text and hides it when the
 * field is empty; the other two TextWatcher callbacks do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.cmcc.wallet.mocam.activity.WalletWithdrawActivity;

public final class WithdrawAmountWatcher
    implements TextWatcher
{

    final WalletWithdrawActivity activity;

    @Override
    public final void afterTextChanged(Editable editable)
    {
    }

    @Override
    public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }

    @Override
    public final void onTextChanged(CharSequence charsequence, int i, int j, int k)
    {
        // Checks the new full length, so deleting the last character hides the icon and typing the
        // first one shows it.
        if(charsequence.length() > 0)
        {
            WalletWithdrawActivity.getClearIcon(activity).setVisibility(View.VISIBLE);
            return;
        } else
        {
            WalletWithdrawActivity.getClearIcon(activity).setVisibility(View.GONE);
            return;
        }
    }

    public WithdrawAmountWatcher(WalletWithdrawActivity activity)
    {
        super();
        this.activity = activity;
    }
}
