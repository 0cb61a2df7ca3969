package unnamed;

import com.cmcc.wallet.mocam.activity.SelectCityActivity;

import java.lang.ref.WeakReference;

/**
 * Task results reach the SelectCityActivity through a weak reference. Once that activity is
 * collected, its part of the handling is skipped.
 */
public final class SelectCityHandler extends ShowToastTaskHandler {
    private final WeakReference activityRef;

    public SelectCityHandler(final SelectCityActivity activity) {
        super(activity);
        this.activityRef = new WeakReference((Object)activity);
    }

    @Override
    public final void handleMessage(final int n, final int n2, final Object o) {
        Logger2.debug(SelectCityActivity.getTag(), "handleMessage:" + n + ":" + n2 + ":" + o);
        // A result that arrives after the activity is gone is logged and then dropped.
        if (this.activityRef.get() != null) {
            SelectCityActivity.handleMessage((SelectCityActivity)this.activityRef.get(), n, n2, o);
        }
    }

    @Override
    public final void handleError(final int n, final int n2, final Object o) {
        Logger2.debug(SelectCityActivity.getTag(), "handleError:" + n + ":" + n2 + ":" + o);
        if (null != this.activityRef.get()) {
            SelectCityActivity.showCachedOrEmptyView((SelectCityActivity) this.activityRef.get());
        }
        // The base error handling runs even when the activity is gone.
        super.handleError(n, n2, o);
    }
}
