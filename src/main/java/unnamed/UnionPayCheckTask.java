/*
 * When run, installs the UnionPay TSM package from the given url. On success it sends message
 * 20484 to the activity's card listener. Otherwise it passes type -1, code 20485 and the failure
 * text to that listener's onSuccess.
 */
package unnamed;

import com.cmcc.wallet.mocam.activity.CardMarketActivity;

public final class UnionPayCheckTask implements Runnable {
    public UnionPayCheckTask(CardMarketActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public final void run() {
        if (AppUtils.installPackage(CardMarketActivity.getContextOf(activity), url,
                "com.unionpay.mobile.tsm", -1)) {
            CardMarketActivity.getCardListener(activity).sendEmptyMessage(20484);
        } else {
            CardMarketActivity.getCardListener(activity).onSuccess(-1, 20485, 0,
                    activity.getString(R.string.unionpay_client_fail));
        }
    }

    final CardMarketActivity activity;
    final String url;
}
