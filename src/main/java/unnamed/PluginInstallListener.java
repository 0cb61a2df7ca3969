/*
 * Install button handler for the missing-plugin dialog. It starts the plugin install with no extra
 * callback, then reports code 20483 and the task's result through the task's listener when one was
 * given.
 */
package unnamed;

import android.content.DialogInterface;

final class PluginInstallListener implements DialogInterface.OnClickListener {
    final PluginInstaller installer;
    final PluginTask task;

    PluginInstallListener(PluginInstaller installer, PluginTask task) {
        this.installer = installer;
        this.task = task;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        installer.startInstall(null);
        if (task.callback != null) {
            task.callback.onError(task.result,
                    20483,
                    -1, null);
        }
    }
}
