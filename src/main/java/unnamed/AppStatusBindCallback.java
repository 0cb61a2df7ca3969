package unnamed;

/** Once the session is bound, the app status request is sent again. */
final class AppStatusBindCallback implements ActionCallback3 {
    final MyFragment fragment;

    AppStatusBindCallback(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAction() {
        fragment.requestAppStatus();
    }
}
