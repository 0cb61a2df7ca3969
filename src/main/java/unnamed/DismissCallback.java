/*
 * Calls MyFragment.loadAccountInfo whenever the ActionCallback3 hook fires.
 */
package unnamed;

final class DismissCallback implements ActionCallback3 {
    final MyFragment fragment;

    DismissCallback(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAction() {
        this.fragment.loadAccountInfo();
    }
}
