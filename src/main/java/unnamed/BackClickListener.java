/*
 * Steps the activity's web view back one page in its history, then asks the activity to refresh
 * its state to match.
 */
package unnamed;

import android.view.View;

import com.cmcc.wallet.mocam.activity.WebViewActivity;

public final class BackClickListener implements View.OnClickListener {
    final WebViewActivity mActivity;

    public BackClickListener(WebViewActivity activity) {
        mActivity = activity;
    }

    @Override
    public final void onClick(View view) {
        mActivity.mWebView.goBack();
        mActivity.refreshState();
    }
}
