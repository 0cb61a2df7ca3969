/*
 * Coordinates a fixed companion package used as a plugin. runInstall checks whether that package
 * is installed. If it is, it either runs the PluginTask query or shows a retry dialog when the
 * service state code is 1 or 2. If not, it installs a local APK from apkPath or offers a dialog
 * that starts installing. The public install and uninstall methods differ only in the task type
 * (9, 2 or 3) given to PluginTask. startInstall sets state 1, which isInstalling reports, until
 * PluginInstallCallback sets it to 2.
 */
package unnamed;

import android.content.Context;

import com.cmcc.wallet.mocam.MocamApp;

import java.io.File;

/**
 * 插件安装包类
 *
 */

public final class PluginInstaller {
    // 插件管理器实例
    public MocamServiceConnection pluginManager;
    Dispatcher listener;
    /**
     * 0 initially, 1 while a startInstall is pending, and 2 once PluginInstallCallback gets
     * completion or failure.
     */
    int state;
    /**
     * Static, so it is shared by all instances. When it names an existing file, runInstall
     * installs that file instead of prompting.
     */
    public static String apkPath;
    private Context context;

    public PluginInstaller(Context context, Dispatcher listener) {
        this.context = context;
        this.pluginManager = getApp().getMocamService();
        this.listener = listener;
    }

    private String getText(int resId) {
        return context.getString(resId);
    }

    private MocamApp getApp() {
        return (MocamApp) context.getApplicationContext();
    }

    /**
     * Returns the task's result field, read right after the query or dialog has been started, or
     * -1 when MocamApp.disableUnion is set.
     */
    public final int runInstall(PluginTask task) {

        int installResult = -1;
        if (!MocamApp.disableUnion) {
            if (AppUtils.isAppInstalled(
                    context,
                    "com.unionpay.mobile.tsm",
                    -1)) {

                int serviceState = pluginManager.getServiceStateCode();
                // State 1 wires the dialog to PluginRetryListener and to the task itself, whose
                // onClick calls execute. State 2 wires only PluginCancelListener.
                if (serviceState == 1) {
                    DialogFactory.showMessageDialog(
                            getApp().getTopActivity(),
                            -1,
                            getText(R.string.plugin_message_title),
                            getText(R.string.plugin_message_service_not_start),
                            getText(R.string.common_retry),
                            getText(R.string.common_confirm),
                            new PluginRetryListener(this),
                            task);
                }
                else if (serviceState == 2) {
                    DialogFactory.showMessageDialog(
                            getApp().getTopActivity(),
                            -1,
                            getText(R.string.plugin_message_title),
                            getText(R.string.plugin_message_service_start_fail),
                            getText(R.string.common_retry),
                            getText(R.string.common_cancel),
                            new PluginCancelListener(this),
                            null);
                } else {
                    // 直接查询插件
                    task.execute();
                }
            } else {
                // Falls back to a local package file only when apkPath is non-null, non-empty and
                // exists. After that install starts, the notification under the plugin package is
                // cancelled.
                boolean hasApk = false;
                if (apkPath != null && apkPath.length() > 0
                        && new File(apkPath).exists()) {
                    hasApk = true;
                }
                if (hasApk) {
                    AppUtils.installPackage(
                            context,
                            apkPath,
                            "com.unionpay.mobile.tsm",
                            -1);
                    getApp().getNotificationManager().cancelNotification("com.unionpay.mobile.tsm");
                }
                if (!hasApk) {
                    // While an earlier startInstall is pending, only a toast appears, so the
                    // install dialog is not offered twice.
                    if (!isInstalling()) {
                        DialogFactory.showMessageDialog(
                                getApp().getTopActivity(),
                                -1,
                                getText(R.string.dialog_title),
                                getText(R.string.plugin_message_plugin_not_found),
                                getText(R.string.common_install),
                                getText(R.string.common_cancel),
                                new PluginInstallListener(this, task), null);
                    } else {
                        ToastUtils.showToastRes(context, R.string.plugin_message_installing);
                    }

                }
            }
            installResult = task.getResult();
        }
        return installResult;
    }

    public final int installPlugin(TaskEventListener callback) {
        PluginTask task = new PluginTask(this,
                9, null, callback);
        return runInstall(task);
    }

    public final int installPluginByName(String pluginName, TaskEventListener callback) {
        PluginTask task = new PluginTask(this,
                2, pluginName, callback);
        return runInstall(task);
    }

    /**
     * The handler is registered before the query starts, so the callback's final dispatch reaches
     * it. A null handler is passed to register as is.
     */
    public final void startInstall(TaskHandler pluginCallback) {
        state = 1;
        // 显示安装通知条
        getApp().getNotificationManager().showNotification(
                "com.unionpay.mobile.tsm", 4);
        registerCallback(pluginCallback);
        pluginManager.queryIByName(
                "com.unionpay.mobile.tsm",
                new PluginInstallCallback(this, context, "com.unionpay.mobile.tsm"));
    }

    public final boolean isInstalling() {
        return state == 1;
    }

    public final int uninstallPlugin(String pluginName, TaskEventListener callback) {
        PluginTask task = new PluginTask(this,
                3, pluginName, callback);
        return runInstall(task);
    }

    public final void registerCallback(TaskHandler callback) {
        listener.register("com.unionpay.mobile.tsm", callback);
    }

    public final void unregisterCallback(TaskHandler pluginCallback) {
        listener.unregister("com.unionpay.mobile.tsm", pluginCallback);
    }
}
