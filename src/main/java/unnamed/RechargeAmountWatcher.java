/*
 * Checks the recharge amount as the user types and uses it to set the submit button and two helper
 * views. onTextChanged only shows or hides the close image, depending on whether any text is
 * present. afterTextChanged then checks the whole string. Empty text hides the clear layout and
 * enables submit. Text starting with 0 followed by another digit is wiped and a toast is shown.
 * Otherwise the parsed amount is compared with the page's limit from getAmountValue, and an amount
 * above it disables submit and shows the clear layout.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.cmcc.wallet.mocam.activity.WalletRechargeActivity;

import java.util.regex.Pattern;

public final class RechargeAmountWatcher
    implements TextWatcher
{

    /**
     * Page whose views and amount limit this watcher reads and updates through
     * WalletRechargeActivity's static accessors.
     */
    final WalletRechargeActivity activity;

    public RechargeAmountWatcher(WalletRechargeActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable editable)
    {
        // Logs the raw text at error level under the recharge page's tag before any check runs.
        Logger2.error("WalletRechargeActivity", (new StringBuilder("\u6587\u672C\u6846\u7B2C\u4E00\u6B21\u83B7\u53D6\u503C:")).append(editable).toString());
        String text = editable.toString();
        // Empty input counts as acceptable here: submit stays enabled and the clear layout is
        // hidden.
        if(TextUtils.isEmpty(text))
        {
            // The clear layout is the over-limit marker shown in the final branch, so it is hidden
            // whenever the input is not over the limit.
            WalletRechargeActivity.getClearLayout(activity).setVisibility(View.GONE);
            WalletRechargeActivity.getSubmitButton(activity).setEnabled(true);
        } else
        if(text.startsWith("00"))
        {
            // The ten branches for 00 through 09 all do the same thing: a leading zero followed by
            // another digit, as in "05", is rejected by emptying the input and showing a toast. A
            // lone "0" or "0.5" falls through to the numeric checks.
            WalletRechargeActivity.getAmountInput(activity).setText("");
            ToastUtils.showToast(WalletRechargeActivity.getPageContext(activity), activity.getString(R.string.recharge_amount_watcher_string));
        } else
        if(text.startsWith("01"))
        {
            WalletRechargeActivity.getAmountInput(activity).setText("");
            ToastUtils.showToast(WalletRechargeActivity.getPageContext(activity), activity.getString(R.string.recharge_amount_watcher_string));
        } else
        if(text.startsWith("02"))
        {
            WalletRechargeActivity.getAmountInput(activity).setText("");
            ToastUtils.showToast(WalletRechargeActivity.getPageContext(activity), activity.getString(R.string.recharge_amount_watcher_string));
        } else
        if(text.startsWith("03"))
        {
            WalletRechargeActivity.getAmountInput(activity).setText("");
            ToastUtils.showToast(WalletRechargeActivity.getPageContext(activity), activity.getString(R.string.recharge_amount_watcher_string));
        } else
        if(text.startsWith("04"))
        {
            WalletRechargeActivity.getAmountInput(activity).setText("");
            ToastUtils.showToast(WalletRechargeActivity.getPageContext(activity), activity.getString(R.string.recharge_amount_watcher_string));
        } else
        if(text.startsWith("05"))
        {
            WalletRechargeActivity.getAmountInput(activity).setText("");
            ToastUtils.showToast(WalletRechargeActivity.getPageContext(activity), activity.getString(R.string.recharge_amount_watcher_string));
        } else
        if(text.startsWith("06"))
        {
            WalletRechargeActivity.getAmountInput(activity).setText("");
            ToastUtils.showToast(WalletRechargeActivity.getPageContext(activity), activity.getString(R.string.recharge_amount_watcher_string));
        } else
        if(text.startsWith("07"))
        {
            WalletRechargeActivity.getAmountInput(activity).setText("");
            ToastUtils.showToast(WalletRechargeActivity.getPageContext(activity), activity.getString(R.string.recharge_amount_watcher_string));
        } else
        if(text.startsWith("08"))
        {
            WalletRechargeActivity.getAmountInput(activity).setText("");
            ToastUtils.showToast(WalletRechargeActivity.getPageContext(activity), activity.getString(R.string.recharge_amount_watcher_string));
        } else
        if(text.startsWith("09"))
        {
            WalletRechargeActivity.getAmountInput(activity).setText("");
            ToastUtils.showToast(WalletRechargeActivity.getPageContext(activity), activity.getString(R.string.recharge_amount_watcher_string));
        } else
        {
            // Starts at 0 so that, if parsing below throws, the limit comparison after the try
            // block still runs with 0 and enables submit for any limit of 0 or more.
            Float amount = Float.valueOf(0.0F);
            try
            {
                // Accepts digits with an optional tail of up to two digits, e.g. "12.5" or
                // "12.50". A non-match hides the clear layout and enables submit unless the amount
                // is above the limit.
                if(Boolean.valueOf(Pattern.compile("^[0-9]+(.?([0-9]{1,2}))?$").matcher(text).find()).equals(false))
                {
                    WalletRechargeActivity.getClearLayout(activity).setVisibility(View.GONE);
                    // Text that fails the pattern but still parses, such as "1.234", is judged
                    // only against the limit here. Text that does not parse throws at parseFloat
                    // and goes to the catch block instead.
                    WalletRechargeActivity.getSubmitButton(activity).setEnabled(Float.parseFloat(text) <= WalletRechargeActivity.getAmountValue(activity));
                    return;
                }
                amount = Float.valueOf(Float.parseFloat(text));
                Logger2.error("WalletRechargeActivity", (new StringBuilder("\u6587\u672C\u6846\u7B2C2\u6B21\u8F6CDouble:")).append(amount).append("\u98CE\u63A7Double\u503C:").append(WalletRechargeActivity.getAmountValue(activity)).toString());
            }
            catch(Exception exception)
            {
                // A parse failure is only printed; amount keeps 0 and control continues to the
                // limit check.
                exception.printStackTrace();
            }
            // Example: with a limit of 500, "600" parses to 600.0, which is over the limit, so
            // submit is disabled and the clear layout shown; "12.5" leaves submit enabled and the
            // layout hidden.
            if(amount.floatValue() > WalletRechargeActivity.getAmountValue(activity))
            {
                WalletRechargeActivity.getSubmitButton(activity).setEnabled(false);
                WalletRechargeActivity.getClearLayout(activity).setVisibility(View.VISIBLE);
            } else
            {
                WalletRechargeActivity.getSubmitButton(activity).setEnabled(true);
                WalletRechargeActivity.getClearLayout(activity).setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }

    @Override
    public final void onTextChanged(CharSequence charsequence, int i, int j, int k)
    {
        // Only the close image is handled here; submit state and the clear layout are decided in
        // afterTextChanged, which TextWatcher calls after this method.
        if(charsequence.length() > 0)
        {
            WalletRechargeActivity.getCloseImage(activity).setVisibility(View.VISIBLE);
            return;
        } else
        {
            WalletRechargeActivity.getCloseImage(activity).setVisibility(View.GONE);
            return;
        }
    }
}
