/*
 * Runs a card action for one app, either as a debounced dialog button or directly through
 * startUninstall. Type 0 calls LocalAppMgr.downloadApp and type 1 calls openApp, each with a new
 * UninstallHandler as callback. A return of 3 shows that handler's progress dialog. The last
 * handler is kept so cancel can close the shared progress dialog.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.cmcc.wallet.mocam.MocamApp;

public class UninstallClickListener extends DebouncedDialogClickListener
{

    public UninstallClickListener(Context context, AppInfo appinfo, int i, CardActionListener callback)
    {
        cardStatus = -1;
        cardInfo = appinfo;
        type = i;
        this.context = context;
        this.callback = callback;
        cardManager = ((MocamApp)context.getApplicationContext()).getLocalAppMgr();
        // The high status byte is captured once here; it later picks the type-1 toast text even if
        // the app's status changes.
        cardStatus = appinfo.getStatusHighByte();
    }

    private String getString(int resId)
    {
        return context.getString(resId);
    }

    private void showMessage(String message)
    {
        ToastUtils.showToast(context, message);
    }

    /**
     * UninstallHandler's dialog is static, so this closes whichever progress dialog is open; with
     * no handler kept it does nothing.
     */
    public final void cancel()
    {
        if (uninstallHandler != null)
        {
            UninstallHandler.dismissDialog();
            uninstallHandler = null;
        }
    }

    @Override
    public void onDebouncedClick(DialogInterface dialog, int which)
    {
        super.onDebouncedClick(dialog, which);
        startUninstall();
    }

    public final void startUninstall()
    {
        Logger2.debug("UninClickListener", (new StringBuilder()).append("mType ").append(type).toString());
        // Any type other than 0 or 1 only logs.
        if (type == 0)
        {
            UninstallHandler handler = new UninstallHandler(context, cardInfo, type, callback);
            // The handler is kept whatever downloadApp returns.
            if (cardManager.downloadApp(cardInfo, handler) == 3)
                handler.showProgressDialog();
            uninstallHandler = handler;
        } else
        if (type == 1)
        {
            UninstallHandler handler = new UninstallHandler(context, cardInfo, type, callback);
            int result;
            try
            {
                result = cardManager.openApp(cardInfo.getAppAid(), handler);
            }
            catch (Exception exception)
            {
                // When openApp throws, the toast text depends on whether the status is normal, and
                // no handler is kept.
                exception.printStackTrace();
                showMessage(cardInfo.getStatus() == AppInfo.STATUS_NORMAL ? getString(R.string.uninstall_click_string) : getString(R.string.uninstall_click_string_2));
                return;
            }
            // A result of 3 shows progress. A result of 2 reloads the list at once and toasts,
            // using one text for saved high byte 1 and another for any other value.
            if (result == 3)
            {
                handler.showProgressDialog();
            } else
            if (result == 2)
            {
                callback.reloadApps();
                if (cardStatus == 1)
                    showMessage(String.format(getString(R.string.uninstall_click_new), new Object[] {
                        cardInfo.getAppName()
                    }));
                else
                    showMessage(String.format(getString(R.string.app_manager_task_toast_msg_2), new Object[] {
                        cardInfo.getAppName()
                    }));
            }
            uninstallHandler = handler;
        }
    }

    protected CardActionListener callback;
    protected Context context;
    protected AppInfo cardInfo;
    int cardStatus;
    protected LocalAppMgr cardManager;
    protected UninstallHandler uninstallHandler;
    private int type;
}
