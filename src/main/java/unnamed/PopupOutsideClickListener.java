package unnamed;

import android.view.View;

/** A tap outside the photo popup's choices closes it. */
final class PopupOutsideClickListener implements View.OnClickListener {
    final MyFragment fragment;

    PopupOutsideClickListener(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.photoPopup.dismiss();
    }
}
