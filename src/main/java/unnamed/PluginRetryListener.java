/*
 * Retry button handler: unless MocamApp.disableUnion is set, it asks the service connection for
 * remote app type 20 with no package and no callback.
 */
package unnamed;

import android.content.DialogInterface;

import com.cmcc.wallet.mocam.MocamApp;

final class PluginRetryListener implements DialogInterface.OnClickListener {
    final PluginInstaller installer;

    PluginRetryListener(PluginInstaller installer) {
        this.installer = installer;

    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // 点击重试
        if (!MocamApp.disableUnion) {
            installer.pluginManager.queryRemoteApp(
                    20, null, null);
        }
    }
}
