/*
 * Action callback that asks the fragment to request its remote app list each time onAction fires.
 */
package unnamed;

final class ListRefreshListener implements ActionCallback3 {
    ListRefreshListener(AppFragment fragment) {
        this.outer = fragment;
    }

    final AppFragment outer;

    @Override
    @SuppressWarnings("synthetic-access")
    public final void onAction() {
        outer.requestRemoteApps();
    }
}
