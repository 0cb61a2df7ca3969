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

/**
 * Tracks downloads by URL: at most five active, the rest waiting in FIFO order; completed tasks
 * are kept for package add and remove events.
 */
public final class DownloadManager
{

    public DownloadManager(Context context1, Dispatcher dispatcher)
    {
        taskIds = new HashMap();
        completedTasks = new ArrayList();
        tasksByUrl = new HashMap();
        // A null context is rejected after the maps and list are created but before anything else.
        if(context1 == null)
        {
            throw new NullPointerException("context not be null");
        } else
        {
            context = context1;
            callback = dispatcher;
            waitingQueue = new LinkedList();
            activeQueue = new LinkedList();
            // packageReceiver is always null at this point, so every instance registers its own
            // receiver for package add, replace and remove.
            if(packageReceiver == null)
            {
                packageReceiver = new PackageReceiver(this);
                IntentFilter intentfilter = new IntentFilter();
                intentfilter.addAction("android.intent.action.PACKAGE_ADDED");
                intentfilter.addAction("android.intent.action.PACKAGE_REPLACED");
                intentfilter.addAction("android.intent.action.PACKAGE_REMOVED");
                intentfilter.addDataScheme("package");
                context.registerReceiver(packageReceiver, intentfilter);
            }
            return;
        }
    }

    /**
     * Matches the aid ignoring case and skips tasks without client info; returns null when none
     * match.
     */
    final AppInfo3 findCompletedTask(String s)
    {
        Iterator iterator = completedTasks.iterator();
        AppInfo3 appinfo3;
        while(iterator.hasNext())
        {
            appinfo3 = (AppInfo3)iterator.next();
            if(appinfo3.getClientInfo() != null && appinfo3.getClientInfo().getAppAid().equalsIgnoreCase(s))
                return appinfo3;
        }
        appinfo3 = null;
        return appinfo3;
    }

    final MocamApp getApp()
    {
        return (MocamApp)context.getApplicationContext();
    }

    /**
     * Returns 0 when queued, 1 when started, 2 when the URL is null or empty or the worker returns
     * task id -1.
     */
    public final int startDownload(AppInfo3 appinfo3, BaseHandler basehandler, boolean flag)
    {
        String s = null;
        int j = 1;
        if(appinfo3.getClientInfo() != null)
        {
            s = appinfo3.getClientInfo().getClientLoadUrl();
            // The task is indexed by URL even if the download then fails to start.
            tasksByUrl.put(s, appinfo3);
        }
        if(s != null && s.length() != 0)
        {
            // at most five downloads run at once; the rest wait in the queue
            if(activeQueue.size() >= 5)
            {
                waitingQueue.add(s);
                j = 0;
                appinfo3.setAppStatus(6);
                AppDao.updateStatus(context, appinfo3.getAppId(), 6);
            } else
            {
                int i = getApp().getMocamService().doDownloadRemoteApk(s, flag, new DownloadCallback(this, s));
                Logger2.debug("FileDownloadMgr", (new StringBuilder("download task id ")).append(i).toString());
                // On -1 nothing is queued and no handler is registered.
                if(i == -1)
                    return 2;
                activeQueue.add(s);
                appinfo3.setAppStatus(1);
                AppDao.updateStatus(context, appinfo3.getAppId(), 1);
                taskIds.put(s, Integer.valueOf(i));
            }
            // The handler is registered for both started and queued downloads.
            addCallback(s, basehandler);
        } else
        {
            j = 2;
        }
        return j;
    }

    public final void cancelDownload(String s)
    {
        if(s != null && s.length() != 0)
        {
            if(activeQueue.indexOf(s) >= 0)
            {
                // Relies on a task id having been stored for this active URL.
                int i = ((Integer)taskIds.get(s)).intValue();
                getApp().getMocamService().cancelTask(i);
                callback.unregisterAll(s);
                Logger2.debug("FileDownloadMgr", (new StringBuilder("remote task id ")).append(i).toString());
                // Frees the slot and may promote the next waiting URL.
                startNextDownload(s);
            } else
            if(waitingQueue.indexOf(s) >= 0)
            {
                waitingQueue.remove(s);
            }
        }
    }

    public final void addCallback(String s, BaseHandler basehandler)
    {
        callback.register(s, basehandler);
    }

    final void startNextDownload(String s)
    {
        // Removing first lets the active count drop below five before the head of the waiting
        // queue is promoted.
        activeQueue.remove(s);
        if(waitingQueue.size() > 0 && activeQueue.size() < 5)
        {
            String s1 = (String)waitingQueue.removeFirst();
            activeQueue.add(s1);
            AppInfo3 appinfo3 = (AppInfo3)tasksByUrl.get(s1);
            AppDao.updateStatus(context, appinfo3.getAppId(), 1);
            appinfo3.setAppStatus(1);
            // Promoted downloads always pass false for the flag; their task id is stored in taskIds.
            int i = getApp().getMocamService().doDownloadRemoteApk(s1, false, new DownloadCallback(this, s1));
            if(i == -1)
                startNextDownload(s1);
            else
                taskIds.put(s1, Integer.valueOf(i));
        }
    }

    public final AppInfo3 getTask(String s)
    {
        AppInfo3 appinfo3 = null;
        if(tasksByUrl.containsKey(s))
            appinfo3 = (AppInfo3)tasksByUrl.get(s);
        return appinfo3;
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
