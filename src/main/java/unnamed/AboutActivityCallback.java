/*
 * Result handler for a request made from the about screen: success and failure both hide that
 * screen's progress indicator, and failure also passes the error on to the parent handler.
 */
package unnamed;

import android.content.Context;

import com.cmcc.wallet.mocam.activity.AboutActivity;

public final class AboutActivityCallback extends ShowToastTaskHandler {
    final AboutActivity activity;

    public AboutActivityCallback(AboutActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void handleMessage(int index, int subIndex, Object result) {
        // Success does not call the parent's handleMessage, so hiding the progress is all that
        // happens here.
        AboutActivity.hideProgress(this.activity);
    }

    @Override
    public final void handleError(int errCode, int arg1, Object obj) {
        AboutActivity.hideProgress(this.activity);
        super.handleError(errCode, arg1, obj);
    }
}
