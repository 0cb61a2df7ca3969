/*
 * Turns a successful withdraw query reply with three colon-separated fields into a message on the
 * withdraw page. Status values 2, 4 and 7 each select a fixed text. Otherwise a count of 0 or less
 * selects another text, and a positive amount with a positive count shows both values and sets the
 * amount input's maximum. Replies of any other shape change nothing, and the loading indicator is
 * dismissed on both success and failure.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.cmcc.wallet.mocam.activity.WalletWithdrawActivity;

import java.text.DecimalFormat;

public final class WithdrawQueryHandler extends ShowToastTaskHandler
{

    final WalletWithdrawActivity activity;

    public WithdrawQueryHandler(WalletWithdrawActivity activity, Context context)
    {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void onSuccess(int what, int arg, Object data)
    {
        WalletWithdrawActivity.dismissLoading(activity);
        String reply = String.valueOf(data);
        Logger2.error("WalletRechargeActivity", reply);
        // Expected form: amount:count:status
        String[] parts = reply.split("\\:");
        // Any other field count skips the display but still reaches super.onSuccess.
        if(parts.length == 3)
        {
            // A blank amount or count returns at once, so super.onSuccess is not called for such
            // replies.
            if(parts[0].trim().equals("") || parts[1].trim().equals(""))
                return;
            // Two fixed decimals: 1234.5 becomes "1234.50".
            DecimalFormat format = new DecimalFormat("0.00");
            double d;
            // Each of the three fields falls back to 0 if it does not parse.
            try
            {
                d = Double.parseDouble(parts[0]);
            }
            catch(Exception exception)
            {
                exception.printStackTrace();
                d = 0.0D;
            }
            String formatted = format.format(d);
            int k;
            try
            {
                k = Integer.parseInt(parts[1]);
            }
            catch(Exception e)
            {
                e.printStackTrace();
                k = 0;
            }
            int status;
            try
            {
                status = Integer.parseInt(parts[2]);
            }
            catch(Exception e)
            {
                e.printStackTrace();
                status = 0;
            }
            // Status is checked before the count, so status 2, 4 or 7 shows its own text whatever
            // the amount and count are.
            if(status == 2)
            {
                String text = activity.getString(R.string.withdraw_query_text);
                WalletWithdrawActivity.getResultView(activity).setText(text);
                WalletWithdrawActivity.getContainerLayout(activity).setVisibility(View.VISIBLE);
            } else
            if(status == 4)
            {
                String text = activity.getString(R.string.withdraw_query_text_2);
                WalletWithdrawActivity.getResultView(activity).setText(text);
                WalletWithdrawActivity.getContainerLayout(activity).setVisibility(View.VISIBLE);
            } else
            if(status == 7)
            {
                String text = activity.getString(R.string.withdraw_query_text_3);
                WalletWithdrawActivity.getResultView(activity).setText(text);
                WalletWithdrawActivity.getContainerLayout(activity).setVisibility(View.VISIBLE);
            } else
            if(k <= 0)
            {
                String text = activity.getString(R.string.withdraw_query_text_4);
                WalletWithdrawActivity.getResultView(activity).setText(text);
                WalletWithdrawActivity.getContainerLayout(activity).setVisibility(View.VISIBLE);
            } else
            if(d > 0.0D && k > 0)
            {
                // Example: "1234.5:3:1" reaches here and shows "1234.50" with count 3. An amount
                // of 0 with a positive count matches no branch and shows nothing.
                String text = String.format(activity.getString(R.string.withdraw_query_text_5), new Object[] {
                    formatted, Integer.valueOf(k)
                });
                WalletWithdrawActivity.getResultView(activity).setText(text);
                WalletWithdrawActivity.getContainerLayout(activity).setVisibility(View.VISIBLE);
                // The double passes through its String form to a Float, so 1234.5 becomes 1234.5f
                // before it goes to setMaxValue.
                WalletWithdrawActivity.getAmountInput(activity).setMaxValue(Float.valueOf(String.valueOf(d)).floatValue());
            }
        }
        super.onSuccess(what, arg, data);
    }

    @Override
    public final void onFailure(int what, int arg, Object data)
    {
        WalletWithdrawActivity.dismissLoading(activity);
        super.onFailure(what, arg, data);
    }
}
