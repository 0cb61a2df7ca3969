/*
 * Action callback that makes the fragment fetch its app configuration each time onAction fires.
 */
package unnamed;

final class ServiceRefreshListener implements ActionCallback3 {
    ServiceRefreshListener(AppFragment fragment) {
        this.outer = fragment;
    }

    final AppFragment outer;

    @Override
    @SuppressWarnings("synthetic-access")
    public final void onAction() {
        outer.fetchAppConfig();
    }
}
