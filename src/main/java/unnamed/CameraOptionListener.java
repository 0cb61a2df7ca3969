package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import java.io.File;

/**
 * The photo popup's camera choice: the camera writes into the avatar folder under a time-stamped
 * name, and MyFragment.onActivityResult (request 3) processes that file.
 */
final class CameraOptionListener implements View.OnClickListener {
    final MyFragment fragment;

    CameraOptionListener(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.photoPopup.dismiss();
        fragment.cameraFileName = "avatar_" + System.currentTimeMillis() + ".jpg";
        fragment.cameraFile = new File(fragment.avatarDir, fragment.cameraFileName);
        fragment.cameraImagePath = fragment.cameraFile.getAbsolutePath();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(fragment.cameraFile));
        fragment.startActivityForResult(intent, 3);
    }
}
