/*
 * Reacts to the outcome of a request started from VerifyPayPasswordActivity, and both callbacks
 * first run the ShowToastTaskHandler behavior. On success it shows a toast naming the bank and
 * card digits, closes the activity's progress dialog and opens BankCardsManageActivity. On error
 * it closes the dialog and clears the password field.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import com.cmcc.wallet.mocam.activity.pelvotix.BankCardsManageActivity;
import com.cmcc.wallet.mocam.activity.pelvotix.VerifyPayPasswordActivity;

public final class BankCardBindHandler extends ShowToastTaskHandler {

    public BankCardBindHandler(VerifyPayPasswordActivity activity, Context context)
    {
    	super(context);
    	this.activity = activity;
    }

    @Override
    public final void onSuccess(int i, int j, Object obj)
    {
        super.onSuccess(i, j, obj);
        // bankcardno_lastd takes two slots, the bank name and then the last digits; the result is
        // placed into verify_pwd_success's single slot.
        String cardText = String.format(context.getString(R.string.bankcardno_lastd), new Object[] {
            activity.bankInfo.getBankName(), activity.bankInfo.getLastDigits()
        });
        Toast.makeText(context, String.format(activity.getString(R.string.verify_pwd_success), new Object[] {
            cardText
        }), Toast.LENGTH_SHORT).show();
        // Nulling the field after dismiss keeps a later callback from dismissing the same dialog a
        // second time.
        if(activity.progressDialog != null)
        {
            activity.progressDialog.dismiss();
            activity.progressDialog = null;
        }
        activity.startActivity(BankCardsManageActivity.createIntent(context, 1));
    }

    @Override
    public final void onError(int i, int j, Object obj)
    {
        super.onError(i, j, obj);
        if(activity.progressDialog != null)
        {
            activity.progressDialog.dismiss();
            activity.progressDialog = null;
        }
        // Empties the input so the user has to type the whole password again after a failure.
        activity.passwordInput.setText("");
    }

    final VerifyPayPasswordActivity activity;
}
