package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import java.io.ByteArrayOutputStream;

/**
 * The clip popup's confirm: what the clip view shows becomes the avatar, is saved in the avatar
 * folder as avatar.png and shown in the header.
 */
final class ClipConfirmListener implements View.OnClickListener {
    final MyFragment fragment;

    ClipConfirmListener(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.clipImageView.setDrawingCacheEnabled(true);
        Bitmap shown = fragment.clipImageView.getDrawingCache();
        if (shown != null) {
            fragment.avatarBitmap = Bitmap.createBitmap(shown);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            fragment.avatarBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            fragment.tempPath = fragment.saveFile("/avatar.png", out.toByteArray());
            if (fragment.headerImage != null) {
                fragment.headerImage.setImageBitmap(fragment.avatarBitmap);
            }
        }
        fragment.clipImageView.setDrawingCacheEnabled(false);
        fragment.photoPopup.dismiss();
    }
}
