/*
 * Runs app package downloads through the application's service, keyed by the client load URL. At
 * most five URLs sit in activeQueue, and the rest wait in waitingQueue in arrival order.
 * startDownload either starts a remote download with a DownloadCallback or queues the URL. Each
 * completion, error or active cancel calls startNextDownload to free the slot and promote the
 * oldest waiting URL. tasksByUrl, taskIds and the dispatcher's per-URL handlers are shared with
 * DownloadCallback, and completedTasks is searched by PackageReceiver.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;

import com.cmcc.wallet.mocam.MocamApp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public final class DownloadManager
{

    public DownloadManager(Context context, Dispatcher dispatcher)
    {
        taskIds = new HashMap();
        completedTasks = new ArrayList();
        tasksByUrl = new HashMap();
        if(context == null)
        {
            throw new NullPointerException("context not be null");
        } else
        {
            this.context = context;
            callback = dispatcher;
            waitingQueue = new LinkedList();
            activeQueue = new LinkedList();
            // packageReceiver is null on a fresh instance, so each manager registers its own
            // receiver. It listens for package add, replace and remove broadcasts with the package
            // data scheme.
            if(packageReceiver == null)
            {
                packageReceiver = new PackageReceiver(this);
                IntentFilter filter = new IntentFilter();
                filter.addAction("android.intent.action.PACKAGE_ADDED");
                filter.addAction("android.intent.action.PACKAGE_REPLACED");
                filter.addAction("android.intent.action.PACKAGE_REMOVED");
                filter.addDataScheme("package");
                context.registerReceiver(packageReceiver, filter);
            }
            return;
        }
    }

    /**
     * Scans completedTasks in order and compares each task's client AID to the argument, ignoring
     * case. Tasks without client info are skipped, and null is returned when nothing matches.
     */
    final AppInfo3 findCompletedTask(String aid)
    {
        Iterator iterator = completedTasks.iterator();
        AppInfo3 task;
        while(iterator.hasNext())
        {
            task = (AppInfo3)iterator.next();
            if(task.getClientInfo() != null && task.getClientInfo().getAppAid().equalsIgnoreCase(aid))
                return task;
        }
        task = null;
        return task;
    }

    final MocamApp getApp()
    {
        return (MocamApp)context.getApplicationContext();
    }

    /**
     * Returns 1 when the download started and 0 when it was queued with status 6. Returns 2 when
     * there is no usable URL or the service returns -1. For example, with five URLs active, a
     * sixth call queues its URL and returns 0. The task is stored under its URL before the URL is
     * validated, so an empty URL is still recorded.
     */
    public final int startDownload(AppInfo3 task, BaseHandler handler, boolean flag)
    {
        String url = null;
        int result = 1;
        if(task.getClientInfo() != null)
        {
            url = task.getClientInfo().getClientLoadUrl();
            tasksByUrl.put(url, task);
        }
        if(url != null && url.length() != 0)
        {
            // at most five downloads run at once; the rest wait in the queue
            if(activeQueue.size() >= 5)
            {
                waitingQueue.add(url);
                result = 0;
                task.setAppStatus(6);
                AppDao.updateStatus(context, task.getAppId(), 6);
            } else
            {
                int taskId = getApp().getMocamService().doDownloadRemoteApk(url, flag, new DownloadCallback(this, url));
                Logger2.debug("FileDownloadMgr", (new StringBuilder("download task id ")).append(taskId).toString());
                // On -1 the URL is neither added to activeQueue nor given a handler.
                if(taskId == -1)
                    return 2;
                activeQueue.add(url);
                task.setAppStatus(1);
                AppDao.updateStatus(context, task.getAppId(), 1);
                taskIds.put(url, Integer.valueOf(taskId));
            }
            // Handlers are registered for both started and queued URLs, so queued downloads report
            // once promoted.
            addCallback(url, handler);
        } else
        {
            result = 2;
        }
        return result;
    }

    /**
     * An active URL gets its stored task id cancelled, its handlers dropped and its slot freed. A
     * waiting URL is only removed from the queue. Null, empty or unknown URLs do nothing.
     */
    public final void cancelDownload(String url)
    {
        if(url != null && url.length() != 0)
        {
            if(activeQueue.indexOf(url) >= 0)
            {
                // Unboxing assumes every active URL has a taskIds entry, which both start paths
                // write on success.
                int taskId = ((Integer)taskIds.get(url)).intValue();
                getApp().getMocamService().cancelTask(taskId);
                callback.unregisterAll(url);
                Logger2.debug("FileDownloadMgr", (new StringBuilder("remote task id ")).append(taskId).toString());
                startNextDownload(url);
            } else
            if(waitingQueue.indexOf(url) >= 0)
            {
                waitingQueue.remove(url);
            }
        }
    }

    public final void addCallback(String url, BaseHandler handler)
    {
        callback.register(url, handler);
    }

    /**
     * Removes the URL from activeQueue, which does nothing if it is absent. When a slot is free,
     * it promotes the oldest waiting URL. If the service returns -1, the method recurses with that
     * URL, which removes it again and tries the next one. A run of failures therefore drains the
     * queue until one download starts or the queue is empty.
     */
    final void startNextDownload(String url)
    {
        activeQueue.remove(url);
        if(waitingQueue.size() > 0 && activeQueue.size() < 5)
        {
            String nextUrl = (String)waitingQueue.removeFirst();
            activeQueue.add(nextUrl);
            // The promoted URL's task must be in tasksByUrl, which startDownload fills before
            // queueing.
            AppInfo3 task = (AppInfo3)tasksByUrl.get(nextUrl);
            AppDao.updateStatus(context, task.getAppId(), 1);
            task.setAppStatus(1);
            // Promoted downloads always pass false for the flag; their task id is stored in taskIds.
            int taskId = getApp().getMocamService().doDownloadRemoteApk(nextUrl, false, new DownloadCallback(this, nextUrl));
            if(taskId == -1)
                startNextDownload(nextUrl);
            else
                taskIds.put(nextUrl, Integer.valueOf(taskId));
        }
    }

    /**
     * Returns null when the URL has no stored task.
     */
    public final AppInfo3 getTask(String url)
    {
        AppInfo3 task = null;
        if(tasksByUrl.containsKey(url))
            task = (AppInfo3)tasksByUrl.get(url);
        return task;
    }

    public Context context;
    public Dispatcher callback;
    public PackageReceiver packageReceiver;
    public Map tasksByUrl;
    public Map taskIds;
    public LinkedList activeQueue;
    public LinkedList waitingQueue;
    public List completedTasks;
}
