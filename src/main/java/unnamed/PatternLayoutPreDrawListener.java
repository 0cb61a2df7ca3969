/*
 * One-shot pre-draw listener that builds the face recognition load view once the camera layout has
 * a width. It adds the view to that layout, then passes it the activity's cached token and dialog
 * context.
 */
package unnamed;

import android.view.ViewTreeObserver;

import com.syrirex.android.facerecog.ui.AeyeLoadView;
import com.cmcc.wallet.mocam.activity.pelvotix.PatternActivity;

public final class PatternLayoutPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final PatternActivity activity;

    public PatternLayoutPreDrawListener(PatternActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onPreDraw() {
        // Size the face view to the layout width in dp, then stop listening
        PatternActivity.setLoadView(this.activity, new AeyeLoadView(PatternActivity.getContext(this.activity), 1, (int) ((((float) PatternActivity.getCameraLayout(this.activity).getWidth()) / PatternActivity.getContext(this.activity).getResources().getDisplayMetrics().density) + 0.5f)));
        PatternActivity.getCameraLayout(this.activity).addView(PatternActivity.getLoadView(this.activity));
        PatternActivity.getLoadView(this.activity).setModel(PatternActivity.getCachedToken(this.activity));
        PatternActivity.getLoadView(this.activity).setEvent(PatternActivity.getDialogContext(this.activity));
        // Removing itself means the view is built once. Returning true lets this frame go on to
        // draw.
        PatternActivity.getCameraLayout(this.activity).getViewTreeObserver().removeOnPreDrawListener(this);
        return true;
    }
}
