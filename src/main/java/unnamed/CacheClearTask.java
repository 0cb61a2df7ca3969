/*
 * Runs on a worker thread started by MoreFragment. It deletes the apk folder under the cache
 * directory, then calls the fragment's refresh callback.
 */
package unnamed;

import java.io.File;

final class CacheClearTask implements Runnable {
    final MoreFragment fragment;

    CacheClearTask(MoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        File f = this.fragment.getApp().getMocamCacheDir();
        String path = new File(f, "/apk").getAbsolutePath();
        AppUtils2.deleteDirectory(path);
        this.fragment.callback.refresh();
    }
}
