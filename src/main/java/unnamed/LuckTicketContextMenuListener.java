/*
 * Builds a long-press context menu for an app item. The menu is filled only when the view carries
 * an AppInfo3 tag, syncInstallState returns true for it, and its status is then 5; otherwise the
 * menu stays empty. Its single item carries an intent holding the AppInfo3 under "RemoteInfo", for
 * whichever code handles the selection.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;

final class LuckTicketContextMenuListener implements View.OnCreateContextMenuListener {
    LuckTicketContextMenuListener(AppFragment fragment) {
        this.outer = fragment;
    }

    final AppFragment outer;

    @Override
    @SuppressWarnings("synthetic-access")
    public final void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        AppInfo3 tag = (AppInfo3) v.getTag();
        Logger2.debug(AppFragment.TAG, "luckticketlongclickListener");
        // The null check must come first, and getAppStatus is read after syncInstallState, so it
        // sees the status as it stands after the sync.
        if (tag != null && AppFragment.syncInstallState(this.outer.activityContext, tag) && tag.getAppStatus() == 5) {
            menu.setHeaderTitle(R.string.bill_list_string_2);
            // The item is added in group 1 with id 5 and order 0; selection handling tells items
            // apart by these values.
            MenuItem item = menu.add(1, 5, 0, this.outer.activityContext.getString(R.string.remote_app_context_menu_listener_string_1));
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("RemoteInfo", tag);
            intent.putExtras(bundle);
            item.setIntent(intent);
        }
    }
}
