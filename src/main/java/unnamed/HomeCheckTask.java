/*
 * Re-posts notifications that are missing. It posts one for the package the local app manager
 * reports as installing, one for each package in the download manager's active queue, and one for
 * this app while the update state is 2. Each is posted only when no notification exists yet under
 * that key, so repeated runs do not duplicate them. The integer passed to showNotification (1, 8
 * or 7) selects the kind.
 */
package unnamed;

import android.content.Context;

import com.cmcc.wallet.mocam.MocamApp;
import com.cmcc.wallet.mocam.receiver.HomeActionReceiver;

import java.util.List;

public final class HomeCheckTask implements Runnable {
    final HomeActionReceiver receiver;
    final Context context;

    public HomeCheckTask(HomeActionReceiver receiver, Context context) {
        this.receiver = receiver;
        this.context = context;
    }

    @Override
    public final void run() {
        InstallNotificationMgr notifier;
        int i;
        final MocamApp app = (MocamApp) context.getApplicationContext();
        String preloadPackage = app.getLocalAppMgr().getInstallingAid();
        // A null or empty value means nothing is installing, so this step is skipped.
        if (preloadPackage != null && preloadPackage.length() > 0) {
            notifier = app.getNotificationManager();
            if (!notifier.hasNotification(preloadPackage)) {
                notifier.showNotification(preloadPackage, 1);
            }
        }
        List<String> tasks = app.getDownloadManager().activeQueue;
        i = 0;
        while (i < tasks.size()) {
            notifier = app.getNotificationManager();
            String pkg = tasks.get(i);
            if (!notifier.hasNotification(pkg)) {
                notifier.showNotification(pkg, 8);
            }
            i++;
        }
        UpdateManager updateManager = app.getUpdateManager();
        if (updateManager.updateState == 2) {
            notifier = app.getNotificationManager();
            String pluginName = context.getPackageName();
            if (!notifier.hasNotification(pluginName)) {
                notifier.showNotification(pluginName, 7);
            }
        }
    }
}
