/*
 * Updates the market activity's download panel from task results. Type 1283 reports percent
 * progress. Type 20480 marks completion and, when data is present, switches to tab 0 and loads the
 * page named by data's string. Type 20484 launches the UnionPay TSM package. Other success types
 * are ignored.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.cmcc.wallet.mocam.MocamApp;
import com.cmcc.wallet.mocam.activity.CardMarketActivity;

public final class DownloadCallback2 extends ShowToastTaskHandler {
    public DownloadCallback2(CardMarketActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void onSuccess(int type, int arg, Object data) {
        Logger2.debug("CardMarketActivity", "arg1: " + arg);
        // On 1283, arg is a percentage: 42 shows "42%".
        if (type == 1283) {
            CardMarketActivity.getProgressBar(activity).setProgress(arg);
            CardMarketActivity.getProgressText(activity).setText(String.format("%1$d%%", arg));
            CardMarketActivity.getStatusText(activity).setText(activity.getString(R.string.downloading_so));
        } else if (type == 20480) {
            // Completion forces the bar and the text to 100, whatever arg holds.
            CardMarketActivity.getProgressBar(activity).setProgress(100);
            CardMarketActivity.getProgressText(activity).setText(String.format("%1$d%%", 100));
            if (data != null) {
                CardMarketActivity.invokeShowTab(activity, 0);
                // data's toString value is the page passed to startLoadPage.
                CardMarketActivity.startLoadPage(activity, data.toString());
            }
        } else if (type == 20484) {
            // Opens the TSM plugin when it has a launcher activity.
            Intent launch = activity.getPackageManager().getLaunchIntentForPackage("com.unionpay.mobile.tsm");
            // getLaunchIntentForPackage returns null when the package isn't installed or has no
            // launcher entry, and then nothing opens.
            if (launch != null) activity.startActivity(launch);
        }
    }

    @Override
    public final void onFailure(int type, int arg, Object data) {
        // The failure text appears only when data is present. The cancel button is always shown.
        if (data != null) {
            CardMarketActivity.getStatusText(activity).setText(R.string.download_so_fail);
        }
        CardMarketActivity.showCancelButtonOf(activity);
    }

    final CardMarketActivity activity;
}
