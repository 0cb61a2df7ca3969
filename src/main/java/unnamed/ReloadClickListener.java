/*
 * Reloads the current page of the activity's web view, without the state refresh that the back and
 * forward listeners do.
 */
package unnamed;

import android.view.View;

import com.cmcc.wallet.mocam.activity.WebViewActivity;

public final class ReloadClickListener implements View.OnClickListener {
    final WebViewActivity mActivity;

    public ReloadClickListener(WebViewActivity activity) {
        mActivity = activity;
    }

    @Override
    public final void onClick(View view) {
        mActivity.mWebView.reload();
    }
}
