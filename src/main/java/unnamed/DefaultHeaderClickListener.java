package unnamed;

import android.view.View;

/** A tap on the avatar of the "my" tab's header offers to take or pick a new photo. */
final class DefaultHeaderClickListener implements View.OnClickListener {
    final MyFragment fragment;

    DefaultHeaderClickListener(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        MyFragment.showPhotoPopup(fragment);
    }
}
