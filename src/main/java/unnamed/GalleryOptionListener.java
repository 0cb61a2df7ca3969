package unnamed;

import android.content.Intent;
import android.view.View;

/** The photo popup's gallery choice; MyFragment.onActivityResult (request 4) reads the picked image. */
final class GalleryOptionListener implements View.OnClickListener {
    final MyFragment fragment;

    GalleryOptionListener(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.photoPopup.dismiss();
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        fragment.startActivityForResult(intent, 4);
    }
}
