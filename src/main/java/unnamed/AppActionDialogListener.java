package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.cmcc.wallet.mocam.MocamApp;

public final class AppActionDialogListener
    implements android.content.DialogInterface.OnClickListener
{

    public AppActionDialogListener(Context context, LocalAppMgr localappmgr, AppInfo appinfo, CardListAdapter3 cardlistadapter3)
    {
        cardInfo = appinfo;
        actionHandler = cardlistadapter3;
        this.context = context;
        cardManager = localappmgr;
    }

    public final void onClick(DialogInterface dialoginterface, int i)
    {
        // Does nothing while an auth notice is pending, or when the card or the adapter is null.
        if (!((MocamApp)context.getApplicationContext()).getMocamService().needsAuthNotice() && cardInfo != null && actionHandler != null)
        {
            int j = cardInfo.getStatus();
            // Status picks the action. Update-available or downloaded runs the type-0
            // UninstallClickListener flow, installing calls installApp, and otherwise updateApp
            // runs only when the card is ready to use.
            if (j == AppInfo.STATUS_UPDATE_AVAILABLE || j == AppInfo.STATUS_DOWNLOADED)
            {
                new UninstallClickListener(context, cardInfo, 0, actionHandler).startUninstall();
            } else
            if (j == AppInfo.STATUS_INSTALLING)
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
