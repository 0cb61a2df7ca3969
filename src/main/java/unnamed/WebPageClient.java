/*
 * Tracks page loads in the activity's web view. The progress bar shows when a page starts and
 * hides when it finishes, and the activity then refreshes its state. Load errors show a short
 * toast.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.cmcc.wallet.mocam.activity.WebViewActivity;

public final class WebPageClient extends WebViewClient {

    final WebViewActivity mActivity;
    final ProgressBar mProgressBar;

    public WebPageClient(WebViewActivity activity, ProgressBar progressBar) {
        mActivity = activity;
        mProgressBar = progressBar;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        mProgressBar.setVisibility(View.GONE);
        mActivity.refreshState();
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        Toast.makeText(mActivity.mContext, R.string.card_details_string_1, Toast.LENGTH_SHORT).show();
        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Every link is loaded in this same web view, and returning true tells the view the load
        // was handled, so no other app is asked to open it.
        view.loadUrl(url);
        return true;
    }
}
