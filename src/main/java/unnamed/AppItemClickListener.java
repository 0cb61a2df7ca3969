package unnamed;

import android.view.View;

final class AppItemClickListener extends DebouncedClickListener
{

    public AppItemClickListener(AppListAdapter adapter, AppInfo appInfo)
    {
        super();
        owner = adapter;
        cardInfo = appInfo;
    }

    @Override
    public final void onDebouncedClick(View view)
    {
        // Low byte 0 or 6 builds a type-0 listener and 2 or 3 builds a type-1 listener; other
        // values do nothing. The listener is saved in owner.uninstallListener before the dialog
        // shows, so cancelPending can reach it.
        switch (cardInfo.getStatusLowByte())
        {
        case 0:
        case 6:
            DialogFactory.showMessageDialog(owner.context, -1, owner.getString(2131100723), String.format(owner.getString(2131100311), new Object[] {
                cardInfo.getAppName()
            }), owner.getString(2131100258), owner.getString(2131100255), owner.uninstallListener = new UninstallClickListener(owner.context, cardInfo, 0, owner), null);
            break;

        case 2:
        case 3:
            DialogFactory.showMessageDialog(owner.context, -1, owner.getString(2131100723), String.format(owner.getString(2131100311), new Object[] {
                cardInfo.getAppName()
            }), owner.getString(2131100258), owner.getString(2131100255), owner.uninstallListener = new UninstallClickListener(owner.context, cardInfo, 1, owner), null);
            break;

        default:
            break;
        }
    }

    private AppInfo cardInfo;
    final AppListAdapter owner;
}
