/*
 * Row click handler for AppListAdapter. It opens a confirmation dialog for the row's app whose
 * positive button runs an UninstallClickListener. That listener is stored on the adapter so the
 * adapter's cancelPending can cancel it later.
 */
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
        // A low status byte of 0 or 6 builds a type-0 listener, and 2 or 3 builds a type-1
        // listener; any other value shows no dialog.
        switch (cardInfo.getStatusLowByte())
        {
        case 0:
        case 6:
            // The assignment inside the argument list replaces the adapter's stored listener on
            // every qualifying click, before the dialog is shown.
            DialogFactory.showMessageDialog(owner.context, -1, owner.getString(R.string.common_util2_message2_2), String.format(owner.getString(R.string.app_item_click_listener_string_1), new Object[] {
                cardInfo.getAppName()
            }), owner.getString(R.string.bill_list_new), owner.getString(R.string.bill_list_new_2), owner.uninstallListener = new UninstallClickListener(owner.context, cardInfo, 0, owner), null);
            break;

        case 2:
        case 3:
            DialogFactory.showMessageDialog(owner.context, -1, owner.getString(R.string.common_util2_message2_2), String.format(owner.getString(R.string.app_item_click_listener_string_1), new Object[] {
                cardInfo.getAppName()
            }), owner.getString(R.string.bill_list_new), owner.getString(R.string.bill_list_new_2), owner.uninstallListener = new UninstallClickListener(owner.context, cardInfo, 1, owner), null);
            break;

        default:
            break;
        }
    }

    private AppInfo cardInfo;
    final AppListAdapter owner;
}
