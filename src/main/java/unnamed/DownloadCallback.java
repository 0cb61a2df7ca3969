/*
 * Relays one download URL's service events to the manager's dispatcher and updates that URL's
 * task. Code 20480 marks the task completed, and code 1283 records progress. Any error marks
 * status 3. Both the completion and error paths free the URL's active slot through
 * startNextDownload.
 */
package unnamed;

final class DownloadCallback extends BaseHandler
{

    public DownloadCallback(DownloadManager downloadmanager, String s)
    {
        manager = downloadmanager;
        url = s;
        // The task is looked up here, so startDownload must store it under this URL first, as it
        // does before building the callback.
        task = (AppInfo3)downloadmanager.tasksByUrl.get(s);
    }

    @Override
    public final void handleSuccess(int i, int j, Object obj)
    {
        manager.callback.dispatch(url, i, -1, j, obj);
        if(i == 20480)
        {
            manager.completedTasks.add(task);
            manager.callback.unregisterAll(url);
            // On completion, progress is reset to 0 and status 4 is persisted. Then the task is
            // added to completedTasks for PackageReceiver.
            task.setProgressPercent(0);
            task.setAppStatus(4);
            AppDao.updateProgress(manager.context, task.getAppId(), 0, 4);
            manager.startNextDownload(url);
        } else
        if(i == 1283)
            task.setProgressPercent(j);
    }

    @Override
    public final void handleError(int i, int j, Object obj)
    {
        manager.callback.dispatchSecondary(url, i, -1, j, obj);
        manager.callback.unregisterAll(url);
        task.setAppStatus(3);
        // The error path keeps the current progress when it persists status 3.
        AppDao.updateProgress(manager.context, task.getAppId(), task.getProgressPercent(), 3);
        manager.startNextDownload(url);
    }

    String url;
    AppInfo3 task;
    final DownloadManager manager;
}
