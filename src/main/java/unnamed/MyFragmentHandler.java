package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

/**
 * The "my" tab's handler: ImageProcessRunnable hands it the photo it decoded off the main thread,
 * and the clip popup then shows it.
 */
final class MyFragmentHandler extends Handler {
    final MyFragment fragment;

    MyFragmentHandler(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (fragment.processDialog != null && fragment.processDialog.isShowing()) {
            fragment.processDialog.dismiss();
        }
        if (msg.obj instanceof Bitmap) {
            MyFragment.displayClipPopup(fragment, (Bitmap) msg.obj);
        } else {
            fragment.photoPopup.dismiss();
        }
    }
}
