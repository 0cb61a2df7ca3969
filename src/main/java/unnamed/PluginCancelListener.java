/*
 * Dialog button handler that, unless MocamApp.disableUnion is set, asks the installer's service
 * connection for remote app type 20 with no package and no callback.
 */
package unnamed;

import android.content.DialogInterface;

import com.cmcc.wallet.mocam.MocamApp;

final class PluginCancelListener implements DialogInterface.OnClickListener {
    final PluginInstaller installer;

    PluginCancelListener(PluginInstaller installer) {
        this.installer = installer;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (!MocamApp.disableUnion) {
            installer.pluginManager.queryRemoteApp(
                    20, null, null);
        }
    }
}
