package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Decodes the photo the user picked (MyFragment.selectedImagePath) off the main thread, scaled
 * down to at most 1024 pixels a side, and hands it to the fragment's handler (null when it cannot
 * be read).
 */
final class ImageProcessRunnable implements Runnable {
    final MyFragment fragment;

    ImageProcessRunnable(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        Bitmap bitmap = null;
        String path = fragment.selectedImagePath;
        if (path != null) {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, bounds);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > 1024) {
                options.inSampleSize *= 2;
            }
            bitmap = BitmapFactory.decodeFile(path, options);
        }
        fragment.handler.sendMessage(fragment.handler.obtainMessage(0, bitmap));
    }
}
