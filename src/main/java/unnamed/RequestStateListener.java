/*
 * Task handler that refreshes the fragment's banner after a successful request and does nothing on
 * failure, so a failed request leaves the current banner as it is.
 */
package unnamed;

final class RequestStateListener extends TaskHandler {
    RequestStateListener(AppFragment fragment) {
        super();
        this.outer = fragment;
    }

    final AppFragment outer;

    @Override
    @SuppressWarnings("synthetic-access")
    public final void onRequestSuccess(int miscCode, int actionCode, Object bundle) {
        outer.refreshBanner();
    }

    @Override
    @SuppressWarnings("synthetic-access")
    public final void onRequestFailure(int miscCode, int actionCode, Object bundle) {
    }
}
