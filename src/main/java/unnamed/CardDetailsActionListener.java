/*
 * Debounced click handler for the action buttons of the card details screen. After the parent's
 * click handling, it does nothing while the real-name alert is shown. Otherwise the view id picks
 * removing or adding a favorite, opening wallet space, or switching the app between suspended and
 * continued by the low byte of its stored status.
 */
package unnamed;

import android.view.View;

import com.cmcc.wallet.mocam.activity.CardDetailsActivity;
import com.cmcc.wallet.mocam.activity.WalletSpaceActivity;

  public final class CardDetailsActionListener extends DebouncedClickListener {
  	public CardDetailsActionListener(CardDetailsActivity activity) {
      this.activity = activity;
    }
  	
		final CardDetailsActivity activity;
    @Override
    public final void onDebouncedClick(View view) {
      super.onDebouncedClick(view);
      // When showRealNameAlert returns true the whole switch is skipped, so no action runs for any
      // id.
      if (!CommonUtil2.showRealNameAlert(CardDetailsActivity.getActivityContext(this.activity)))
      switch (view.getId()) {
        // Ids other than 10 to 13 do nothing.
        default:
          break;
        case 13:
          CardDetailsActivity.removeFavorite(this.activity);
          break;
        case 12:
          CardDetailsActivity.addFavorite(this.activity);
          break;
        case 11:
          // Passes the space type of the app's security domain to the wallet space screen.
          WalletSpaceActivity.start(CardDetailsActivity.getActivityContext(this.activity), CardDetailsActivity.getAppInfo(this.activity).getSdSpaceType());
          break;
        case 10:
          // Low byte 1 or 4 suspends the app, 2 or 3 continues it; any other value does nothing.
          // Both branches redraw the status view right after the manager call.
          switch (CardDetailsActivity.getDbAppInfo(this.activity).getStatusLowByte()) {
          case 1:
          case 4:
            LocalAppMgr appManager = CardDetailsActivity.getAppManager(this.activity);
            AppInfo dbAppInfo = CardDetailsActivity.getDbAppInfo(this.activity);
            CardDetailsActivity.getAppStateCallback(this.activity);
            appManager.suspendApp(dbAppInfo);
            CardDetailsActivity.refreshStatusView(this.activity);
            break;
          case 2:
          case 3:
            CardDetailsActivity.getAppManager(this.activity).continueApp(CardDetailsActivity.getDbAppInfo(this.activity), CardDetailsActivity.getAppStateCallback(this.activity));
            CardDetailsActivity.refreshStatusView(this.activity);
            break;
          }
      }
    }
  }
