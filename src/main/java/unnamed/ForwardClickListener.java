/*
 * Moves the activity's web view one page forward in its history, then asks the activity to refresh
 * its state for the page now shown.
 */
package unnamed;

import android.view.View;

import com.cmcc.wallet.mocam.activity.WebViewActivity;

public final class ForwardClickListener implements View.OnClickListener {
    final WebViewActivity mActivity;

    public ForwardClickListener(WebViewActivity activity) {
        mActivity = activity;
    }

    @Override
    public final void onClick(View view) {
        mActivity.mWebView.goForward();
        mActivity.refreshState();
    }
}
