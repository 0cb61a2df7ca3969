/*
 * Task handler for one card action started by UninstallClickListener. The constructor builds an
 * action label from the type and the app's high status byte, then the progress and success texts.
 * Result 1283 rewrites the dialog text with the progress value. Result 1538 closes the dialog and
 * tells the CardActionListener the action is done. On error it closes the dialog, reloads the
 * list, asks LocalAppMgr to resume the app and then runs the base handling.
 */
package unnamed;

import android.content.Context;

import com.cmcc.wallet.mocam.MocamApp;

public final class UninstallHandler extends ShowToastTaskHandler
{

    public UninstallHandler(Context context, AppInfo appinfo, int i, CardActionListener callback)
    {
        super(context);
        cardInfo = appinfo;
        this.callback = callback;
        cardManager = ((MocamApp)context.getApplicationContext()).getLocalAppMgr();
        String s = null;
        // Type 0 has one label, type 1 picks one of two by high byte 0 or 1, and any other case
        // leaves the label null.
        switch (i)
        {
        case 0:
            s = getString(R.string.uninstall_s);
            break;

        case 1:
            if (appinfo.getStatusHighByte() == 0)
            {
                s = getString(R.string.uninstall_s_2);
                break;
            }
            if (appinfo.getStatusHighByte() == 1)
                s = getString(R.string.uninstall_s_3);
            break;

        default:
            break;
        }
        actionLabel = s;
        progressMessage = String.format(getString(R.string.uninstall_progress_message), new Object[] {
            actionLabel, appinfo.getAppName()
        });
        successMessage = String.format(getString(R.string.uninstall_success_message), new Object[] {
            actionLabel, appinfo.getAppName()
        });
    }

    private String getString(int resId)
    {
        return context.getString(resId);
    }

    /**
     * Closes the single shared dialog, whichever handler opened it, and clears the field so the
     * next showProgressDialog builds a new one.
     */
    public static void dismissDialog()
    {
        if (dialog != null)
        {
            if (dialog.isShowing())
                dialog.dismiss();
            dialog = null;
        }
    }

    public final void showProgressDialog()
    {
        // An existing dialog is reused and keeps its current message until a progress result
        // rewrites it.
        if (dialog == null)
            dialog = DialogFactory.showCancelableProgressDialog(context, progressMessage, false, null);
    }

    @Override
    public final void handleResult(int what, int arg, Object data)
    {
        switch (what)
        {
        case 1283:
            // arg is the progress value and fills the third slot of the format string.
            Logger2.debug("UninStallHandler", (new StringBuilder()).append("uninstall_progress arg1: ").append(arg).toString());
            if (dialog != null && cardInfo != null)
                dialog.setMessage(String.format(getString(R.string.uninstall_new), new Object[] {
                    actionLabel, cardInfo.getAppName(), Integer.valueOf(arg)
                }));
            break;

        case 1538:
            Logger2.debug("UninStallHandler", "unistall_succeed");
            // The field is cleared only when the dialog was showing; a hidden dialog stays
            // referenced.
            if (dialog != null)
            {
                dialog.setMessage(successMessage);
                if (dialog.isShowing())
                {
                    dialog.dismiss();
                    dialog = null;
                }
            }
            // The listener is told even when no dialog was shown.
            callback.onActionDone(what);
            break;

        default:
            break;
        }
    }

    @Override
    public final void handleError(int what, int arg, Object data)
    {
        if (dialog != null && dialog.isShowing())
        {
            dialog.dismiss();
            dialog = null;
        }
        // The list reloads before resumeApp, and this same handler is passed to resumeApp as its
        // callback.
        callback.reloadApps();
        cardManager.resumeApp(cardInfo.getAppAid(), this);
        super.handleError(what, arg, data);
    }

    /**
     * Static, so one progress dialog is shared by all handlers and cleared by dismissDialog,
     * handleResult and handleError.
     */
    public static LoadingDialog2 dialog;
    private String actionLabel;
    private AppInfo cardInfo;
    private CardActionListener callback;
    private LocalAppMgr cardManager;
    private String progressMessage;
    private String successMessage;
}
