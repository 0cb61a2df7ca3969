/*
 * Relays the result of the plugin install query to the installer's dispatcher under the plugin
 * name. On 20480 the installer state becomes 2 before dispatch, and all listeners are removed only
 * afterwards, so they still receive the final event. A failure does the same through the secondary
 * dispatch, after the superclass handler runs.
 */
package unnamed;

import android.content.Context;

final class PluginInstallCallback extends ShowToastTaskHandler {
    final PluginInstaller installer;
    private String pluginName;

    public PluginInstallCallback(PluginInstaller installer, Context context, String pluginName) {
        super(context);
        this.installer = installer;
        this.pluginName = pluginName;
    }

    @Override
    public final void onEvent(int what, int arg1, Object obj) {
        if (what == 20480) {
            installer.state = 2;
        }
        installer.listener.dispatch(pluginName, what, -1, arg1, obj);
        if (what == 20480) {
            installer.listener.unregisterAll(pluginName);
        }
    }

    @Override
    public final void onFailure(int what, int arg1, Object obj) {
        super.onFailure(what, arg1, obj);
        installer.state = 2;
        installer.listener.dispatchSecondary(pluginName, what, -1, arg1, obj);
        installer.listener.unregisterAll(pluginName);
    }
}
