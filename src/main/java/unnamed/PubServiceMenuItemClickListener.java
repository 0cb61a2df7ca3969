/*
 * Opens a web view for a popup-menu choice, taking the URL from the chosen sub-menu of the menu
 * given at construction.
 */
package unnamed;

import android.content.Intent;
import android.view.MenuItem;
import android.widget.PopupMenu;

import com.cmcc.wallet.mocam.activity.PubServiceMainActivity;
import com.cmcc.wallet.mocam.activity.WebViewActivity;

public final class PubServiceMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
  final PubServiceMainActivity activity;
  final PublicServiceMenu menu;

  public PubServiceMenuItemClickListener(PubServiceMainActivity activity, PublicServiceMenu menu) {
    super();
    this.activity = activity;
    this.menu = menu;
  }

  @Override
  public boolean onMenuItemClick(MenuItem item) {
    // The item id is used as an index into getSubMenus(), so ids must run 0, 1, 2 in sub-menu
    // order; returning false reports the click as not consumed.
    Intent intent = WebViewActivity.getIntent(this.activity.mContext, ((PublicServiceMenu) (this.menu.getSubMenus().get(item.getItemId()))).getUrl());
    this.activity.startActivity(intent);
    return false;
  }
}
