/*
 * Finishes the web view activity when the close control is clicked, without touching the web
 * view's history.
 */
package unnamed;

import android.view.View;

import com.cmcc.wallet.mocam.activity.WebViewActivity;

public final class CloseClickListener implements View.OnClickListener {
    final WebViewActivity mActivity;

    public CloseClickListener(WebViewActivity activity) {
        mActivity = activity;
    }

    @Override
    public final void onClick(View view) {
        mActivity.finish();
    }
}
