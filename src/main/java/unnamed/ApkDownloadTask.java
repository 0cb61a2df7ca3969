/*
 * Runs an APK download as a scheduled task. For task id 99, execute builds a DownloadListener
 * around this task and a DownloadRunnable for the stored url, then starts the runnable on a new
 * thread. The listener forwards the runnable's progress, finish and error callbacks back into this
 * task, which throttles its progress reports and finishes itself. cancel stops the runnable, and
 * the runnable sends no further notifications after that.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.cmcc.wallet.mocam.MocamApp;

public final class ApkDownloadTask extends ProtocolTask {
    String url;
    long lastReportTime;
    boolean forceNew;
    DownloadListener listener;
    DownloadManager mocamManager;
    AppInfo3 cardInfo;
    
    private ApkDownloadTask(Context ctx, TaskScheduler scheduler) {
        super(ctx, scheduler, 99);
        // Requires the application context to be a MocamApp; any other application class makes
        // this cast throw when the task is created.
        this.mocamManager = ((MocamApp) ctx.getApplicationContext()).getDownloadManager();
    }

    public static ApkDownloadTask create(Context ctx, TaskScheduler scheduler, String url, boolean reDownload) {
        ApkDownloadTask task = new ApkDownloadTask(ctx, scheduler);
        task.url = url;
        task.forceNew = reDownload;
        return task;
    }

    protected final void reportProgress(int progress, String message) {
        // At most one status 1283 is sent per second; a report arriving inside the window, e.g.
        // 400 ms after the last one, is dropped rather than queued.
        if (System.currentTimeMillis() - lastReportTime > 1000) { /* report every second */
            reportStatus(1283, progress, message);
            lastReportTime = System.currentTimeMillis();
        }
    }

    @Override
    public final boolean handleResult(int cmdId, XmlNode object) {
        return true;
    }

    @Override
    public final void execute() {
        switch (getTaskId()) {
        case 99: /* download */
            this.cardInfo = mocamManager.getTask(this.url);
            // The runnable gets these local copies, so changing the fields afterwards does not
            // affect a download already started.
            final String url = this.url;
            final boolean forceNew = this.forceNew;
            if (!TextUtils.isEmpty(url)) {
                // Listener and runnable refer to each other: the listener holds the runnable so
                // cancel can stop it, and the runnable calls back into the listener from its own
                // thread.
                listener = new DownloadListener(this);
                listener.downloadRunnable = new DownloadRunnable(url, context, forceNew, listener);
                new Thread(listener.downloadRunnable).start();
            } else {
                // A null or empty url ends the task at once with an error instead of starting a
                // thread.
                showErrorCode(20481, 33554465);
                finish();
            }
            break;
        default:
            break;
        }
    }

    @Override
    public final void cancel() {
        super.cancel();
        if (this.listener != null) {
            // Stopping only sets a flag: the download thread leaves its read loop at the next
            // check, and from then on its notifications are suppressed.
            listener.downloadRunnable.stop();
            listener = null;
        }
    }

}
