package unnamed;

import android.content.Intent;
import android.view.MenuItem;
import android.widget.PopupMenu;

import com.cmcc.wallet.mocam.activity.PubServiceMainActivity;
import com.cmcc.wallet.mocam.activity.WebViewActivity;

/**
 * Opens the URL of the tapped submenu entry in a web view.
 */
public final class PubServiceMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
  final PubServiceMainActivity activity;
  final PublicServiceMenu menu;

  public PubServiceMenuItemClickListener(PubServiceMainActivity arg1, PublicServiceMenu arg2) {
    super();
    this.activity = arg1;
    this.menu = arg2;
  }

  @Override
  public boolean onMenuItemClick(MenuItem arg7) {
    // The item id is used as the index into getSubMenus(), so ids must equal positions. An id
    // outside the list throws.
    Intent v0 = WebViewActivity.getIntent(this.activity.mContext, ((PublicServiceMenu) (this.menu.getSubMenus().get(arg7.getItemId()))).getUrl());
    this.activity.startActivity(v0);
    // Returns false, so the click is not reported as consumed.
    return false;
  }
}
