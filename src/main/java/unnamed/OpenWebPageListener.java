/*
 * Opens WebViewActivity on a click, passing the url given at construction, so an instance opens
 * the same page whichever view was clicked.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.cmcc.wallet.mocam.activity.PayPhonemoneyActivity;
import com.cmcc.wallet.mocam.activity.WebViewActivity;

public final class OpenWebPageListener implements View.OnClickListener {

    final PayPhonemoneyActivity activity;
    final String url;

    public OpenWebPageListener(PayPhonemoneyActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = WebViewActivity.getIntent(PayPhonemoneyActivity.getContext(this.activity), this.url);
        this.activity.startActivity(intent);
    }
}
