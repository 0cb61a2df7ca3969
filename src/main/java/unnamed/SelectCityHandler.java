/*
 * Passes task results to the city selection activity, which it holds only through a weak reference
 * so the activity can be garbage-collected. After collection, results are only logged, though
 * errors still reach the base handler.
 */
package unnamed;

import com.cmcc.wallet.mocam.activity.SelectCityActivity;

import java.lang.ref.WeakReference;

public final class SelectCityHandler extends ShowToastTaskHandler {
    private final WeakReference activityRef;

    public SelectCityHandler(final SelectCityActivity activity) {
        super(activity);
        this.activityRef = new WeakReference((Object)activity);
    }

    @Override
    public final void handleMessage(final int what, final int arg, final Object data) {
        Logger2.debug(SelectCityActivity.getTag(), "handleMessage:" + what + ":" + arg + ":" + data);
        if (this.activityRef.get() != null) {
            SelectCityActivity.handleMessage((SelectCityActivity)this.activityRef.get(), what, arg, data);
        }
    }

    @Override
    public final void handleError(final int what, final int arg, final Object data) {
        Logger2.debug(SelectCityActivity.getTag(), "handleError:" + what + ":" + arg + ":" + data);
        // The activity first shows its cached or empty view, and then the base handler processes
        // the error.
        if (null != this.activityRef.get()) {
            SelectCityActivity.showCachedOrEmptyView((SelectCityActivity) this.activityRef.get());
        }
        super.handleError(what, arg, data);
    }
}
