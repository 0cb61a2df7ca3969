/*
 * Gathers the withdraw inputs on a debounced click and derives two session values from the
 * password and the service session token. It submits only if isInputValid passes.
 */
package unnamed;

import android.view.View;

import com.cmcc.wallet.mocam.activity.WalletWithdrawActivity;

public final class WithdrawSubmitClickListener extends DebouncedClickListener
{

    final WalletWithdrawActivity activity;

    public WithdrawSubmitClickListener(WalletWithdrawActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public final void onDebouncedClick(View view)
    {
        // The amount-value slot receives the password and the bank-code slot the amount text;
        // every later step reads them from these slots.
        WalletWithdrawActivity.setAmountValue(activity, WalletWithdrawActivity.getPasswordInput(activity).getPassword());
        WalletWithdrawActivity.setBankCode(activity, WalletWithdrawActivity.getAmountInput(activity).getText().toString());
        Double.valueOf(0.0D);
        try
        {
            // Normalises the amount through Double, so "50" becomes "50.0"; text that does not
            // parse stays as typed.
            WalletWithdrawActivity.setBankCode(activity, Double.parseDouble(WalletWithdrawActivity.getBankCode(activity)) + "");
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        WalletWithdrawActivity.setFeeValue(activity, activity.getMocamService().getSessionToken());
        // With no session token, the password is left as entered. Otherwise index 0 from
        // createSessionKeys replaces the password slot and index 1 the token slot.
        if(WalletWithdrawActivity.getFeeValue(activity) != null)
        {
            WalletWithdrawActivity.getWithdrawInfo(activity);
            String[] keys = CardCrypto.createSessionKeys(WalletWithdrawActivity.getAmountValue(activity), WalletWithdrawActivity.getFeeValue(activity));
            WalletWithdrawActivity.setAmountValue(activity, keys[0]);
            WalletWithdrawActivity.setFeeValue(activity, keys[1]);
        }
        if(WalletWithdrawActivity.isInputValid(activity))
            WalletWithdrawActivity.submitWithdraw(activity);
        super.onDebouncedClick(view);
    }
}
