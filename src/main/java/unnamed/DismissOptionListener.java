package unnamed;

import android.view.View;

/** The photo popup's cancel choice. */
final class DismissOptionListener implements View.OnClickListener {
    final MyFragment fragment;

    DismissOptionListener(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.photoPopup.dismiss();
    }
}
