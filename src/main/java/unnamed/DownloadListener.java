/*
 * Passes DownloadRunnable callbacks, which arrive on the download thread, to the ApkDownloadTask
 * that owns it. Progress events (0x10003) are capped at 99 percent and go through the task's
 * throttled reportProgress. 0x10002 and 0x10004 carry the finished file path and end the task with
 * result 20480, and any error ends it with a download error message.
 */
package unnamed;

public final class DownloadListener implements TaskEventListener {
    final ApkDownloadTask task;
    DownloadRunnable downloadRunnable;

    public DownloadListener(ApkDownloadTask task) {
        this.task = task;
    }

    @Override
    public final void onStatus(int cmdId) {
    }

    @Override
    public final void onSuccess(int cmdId, int percent, int arg, Object message) {
        if (cmdId == 0x10003) { /* report download progress */
        	int progress = percent;
            // The cap leaves 100 percent for the finish event, so a percent of 100 computed from
            // the last chunk is shown as 99.
            if (percent > 99) {
            	progress = 99;
            }
            task.reportProgress(progress, (String) message);
        } else if (cmdId == 0x10002 || cmdId == 0x10004) { /* download finished */
            task.reportResult(20480, (String) message);
            task.finish();
        }
    }

    @Override
    public final void onError(int cmdId, int arg1, int arg2, Object code) {
        Logger2.debug("DownloadTask", "download task error:" + code);

        task.reportError(cmdId, task.getString(R.string.error_download_apk));
        task.finish();
    }

}
