/*
 * When a dialog on the share screen is dismissed, the activity finishes only if both the content
 * view and the loading view are GONE (8 is View.GONE).
 */
package unnamed;

import android.content.DialogInterface;

import com.cmcc.wallet.mocam.activity.ShareActivity;

public final class ShareDismissListener implements DialogInterface.OnDismissListener {
    final ShareActivity activity;

    public ShareDismissListener(final ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(final DialogInterface dialogInterface) {
        if (8 == ShareActivity.getContentView(this.activity).getVisibility() && 8 == ShareActivity.getLoadingView(this.activity).getVisibility()) {
            this.activity.finish();
        }
    }
}
