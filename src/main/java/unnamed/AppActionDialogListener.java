/*
 * Dialog button handler that picks one card action from the app's status. Update-available or
 * downloaded apps run UninstallClickListener's type-0 flow. Installing apps go to
 * LocalAppMgr.installApp. Ready-to-use apps go to updateApp. Progress from both manager calls goes
 * to the adapter's handler.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.cmcc.wallet.mocam.MocamApp;

public final class AppActionDialogListener
    implements android.content.DialogInterface.OnClickListener
{

    public AppActionDialogListener(Context context, LocalAppMgr appMgr, AppInfo appInfo, CardListAdapter3 adapter)
    {
        cardInfo = appInfo;
        actionHandler = adapter;
        this.context = context;
        cardManager = appMgr;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        // Nothing happens while the wallet service needs an authorization notice, or when the app
        // or the adapter is missing.
        if (!((MocamApp)context.getApplicationContext()).getMocamService().needsAuthNotice() && cardInfo != null && actionHandler != null)
        {
            int status = cardInfo.getStatus();
            // Statuses are tested in this order; an app matching none of them and not ready to use
            // leaves the click without effect.
            if (status == AppInfo.STATUS_UPDATE_AVAILABLE || status == AppInfo.STATUS_DOWNLOADED)
            {
                new UninstallClickListener(context, cardInfo, 0, actionHandler).startUninstall();
            } else
            if (status == AppInfo.STATUS_INSTALLING)
                cardManager.installApp(cardInfo, actionHandler.getHandler());
            else
            if (cardInfo.isReadyToUse())
                cardManager.updateApp(cardInfo, actionHandler.getHandler());
        }
    }

    private AppInfo cardInfo;
    private CardListAdapter3 actionHandler;
    private Context context;
    private LocalAppMgr cardManager;
}
