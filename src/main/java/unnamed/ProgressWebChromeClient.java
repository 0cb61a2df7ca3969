/*
 * Mirrors a WebView's load progress onto a ProgressBar: each progress callback from
 * WebChromeClient writes the new value straight to the bar.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.cmcc.wallet.mocam.activity.WebViewActivity;

public final class ProgressWebChromeClient extends WebChromeClient
{

    final WebViewActivity activity;
    final ProgressBar progressBar;

    @Override
    public final void onProgressChanged(WebView webview, int i)
    {
        // WebView reports progress from 0 to 100, which matches the ProgressBar default maximum of
        // 100.
        progressBar.setProgress(i);
    }

    public ProgressWebChromeClient(WebViewActivity webviewactivity, ProgressBar progressbar)
    {
        super();
        activity = webviewactivity;
        progressBar = progressbar;
    }
}
