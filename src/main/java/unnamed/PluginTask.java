/*
 * Carries one plugin request (type code, optional package and listener) and runs it by forwarding
 * these to the installer's service connection. As a dialog listener, a click does the same. result
 * starts at -1 and is read by runInstall after dispatch.
 */
package unnamed;

import android.content.DialogInterface;

public final class PluginTask implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        execute();
    }

    TaskEventListener callback;
    final PluginInstaller installer;
    int result;
    private int type;
    private String pluginPackage;

    public PluginTask(PluginInstaller installer, int type, String pluginPackage, TaskEventListener callback) {
        this.installer = installer;
        result = -1;
        this.type = type;
        this.pluginPackage = pluginPackage;
        this.callback = callback;
    }

    public final int getResult() {
        return result;
    }

    public final void execute() {
        installer.pluginManager.queryRemoteApp(type, pluginPackage, callback);
    }
}
