/*
 * Variant of DownloadRunnable that never resumes: run deletes any temp file for the url before it
 * checks for a finished file, and it publishes the final file's path in PluginInstaller.apkPath.
 * deleteTempFile removes that temp file on request and resolves the directory the same way run
 * does.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public final class TempFileDownloadRunnable extends DownloadRunnable {
    public TempFileDownloadRunnable(String url, Context context, TaskEventListener listener) {
        super(url, context, listener);
    }

    public final void deleteTempFile() {
        final String url = this.url;
        final String fileName = Sha1Util.sha1Hex(url);
        if (dir != null) {
            if (!dir.exists()) {
                dir.mkdirs();
            }
        } else {
            dir = context.getFilesDir();
        }

        final File tmp = new File(dir, fileName + ".tmp");
        if (tmp.exists()) {
            tmp.delete();
        }
    }

    @Override
    public final void run() {
        String fileName = Sha1Util.sha1Hex(url);
        if (dir != null) {
            if (!dir.exists()) {
                dir.mkdirs();
            }
        } else {
            dir = context.getFilesDir();
        }

        final File tmp = new File(dir, fileName + ".tmp");
        final File apk = new File(dir, fileName);
        // The path is published before any download starts, so it is set even when the download
        // later fails.
        PluginInstaller.apkPath = apk.getPath();
        // Deleting the temp file first means download always starts a fresh request without a
        // Range header.
        if (tmp.exists()) {
            tmp.delete();
        }
        
        if (apk.exists()) {
            /* apk file exists */
            notifyStatus(65540, apk.getPath());
        } else {
            download(url, tmp, apk);
        }
    }
}
