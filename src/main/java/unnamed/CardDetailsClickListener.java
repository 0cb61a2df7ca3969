/*
 * Debounced click handler for the main buttons of the card details screen: download, delete,
 * apply, update, restore, install and open. Clicks are ignored while the Mocam service is busy or
 * the real-name alert is shown. Update, restore and install go through the activity's app manager
 * with its app state callback. Apply sends command 2 with the app aid to the service. Download,
 * delete and open call helpers on the activity, and several actions record a tracking event first.
 * Opening goes to the card display screen, except for one app matched by name, whose route depends
 * on a stored user flag.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.cmcc.wallet.mocam.MocamApp;
import com.cmcc.wallet.mocam.R;
import com.cmcc.wallet.mocam.activity.CardDetailsActivity;
import com.cmcc.wallet.mocam.activity.CardShowActivity;

  public final class CardDetailsClickListener extends DebouncedClickListener
  {
    final CardDetailsActivity activity;

	  public CardDetailsClickListener(CardDetailsActivity activity)
	  {
      this.activity = activity;
    }
    @Override
    public final void onDebouncedClick(View view) {
      // The application object is reached through the activity context and cast to MocamApp, so
      // its service can be checked for busy.
      final MocamApp app = (MocamApp) CardDetailsActivity.getActivityContext(this.activity).getApplicationContext();
      // The checks run in order: a busy service stops the click before showRealNameAlert is even
      // called.
      if ((!app.getMocamService().isBusy()) && (!CommonUtil2.showRealNameAlert(CardDetailsActivity.getActivityContext(this.activity))))
        switch (view.getId()) {
          // Unknown ids return without any action.
          default:
            return;
          case 0:
            CalnenixTracker.trackEvent("card_market_card_detail_download", "card", "card_market_card_detail_download", "下载");
            CardDetailsActivity.onInstallClick(this.activity, CardDetailsActivity.getAppInfo(this.activity));
            return;
          case 1:
            // Id 1 asks for confirmation with the stored app, while id 2 goes straight to the
            // activity's delete handler.
            CardDetailsActivity.confirmDelete(this.activity, CardDetailsActivity.getDbAppInfo(this.activity));
            return;
          case 2:
            CardDetailsActivity.onDeleteClick(this.activity);
            return;
          case 5:
            CalnenixTracker.trackEvent("card_market_card_detail_apply", "card", "card_market_card_detail_apply", "申请");
            // Passes command 2, the screen's app aid and the app state callback to the service.
            this.activity.getMocamApp().getMocamService().sendCommand(2, CardDetailsActivity.getAppAid(this.activity), CardDetailsActivity.getAppStateCallback(this.activity));
            return;
          case 4:
            CardDetailsActivity.getAppManager(this.activity).updateApp(CardDetailsActivity.getDbAppInfo(this.activity), CardDetailsActivity.getAppStateCallback(this.activity));
            CardDetailsActivity.refreshStatusView(this.activity);
            return;
          case 6:
            CalnenixTracker.trackEvent("card_market_card_detail_restore", "card", "card_market_card_detail_restore", "修复");
            // Clearing actionPending before reinstalling makes CardDetailsHandler only refresh the
            // status on progress code 1283, instead of writing progress into the loading dialog.
            this.activity.actionPending = false;
            CardDetailsActivity.getAppManager(this.activity).installApp(CardDetailsActivity.getDbAppInfo(this.activity), CardDetailsActivity.getAppStateCallback(this.activity));
            CardDetailsActivity.refreshStatusView(this.activity);
            return;
          case 8:
            // Unlike restore, this install leaves actionPending as it is and does not redraw the
            // status view.
            CardDetailsActivity.getAppManager(this.activity).installApp(CardDetailsActivity.getDbAppInfo(this.activity), CardDetailsActivity.getAppStateCallback(this.activity));
            return;
          case 7:
            CalnenixTracker.trackEvent("card_market_card_detail_open", "card", "card_market_card_detail_open", "打开");
            // The flag is read before the name check, even though only the named app uses it.
            final boolean isPelvotixUserInfo1 = MocamSettings.getInstance(CardDetailsActivity.getActivityContext(this.activity)).isPelvotixUserInfo1();
            // This one app, matched by its exact name, never opens the card screen. It needs the
            // pelvotix user flag; without it a verify dialog is offered.
            if ("和包电子券卡".equals(CardDetailsActivity.getDbAppInfo(this.activity).getAppName())) {
              if (isPelvotixUserInfo1) {
                final ExternalAppLauncher externalAppLauncher = ExternalAppLauncher.getInstance();
                final Context appContext = CardDetailsActivity.getActivityContext(this.activity);
                externalAppLauncher.queryBelongingArea(appContext);
              }
              else {
                // Offers identity verification through a message dialog built from the verify
                // strings, passing an IdentityVerifyClick bound to this listener so its click can
                // reach the activity.
                DialogFactory.showMessageDialog(CardDetailsActivity.getActivityContext(this.activity), -1, CardDetailsActivity.getActivityContext(this.activity).getString(R.string.mobile_identity_verify_hint), CardDetailsActivity.getActivityContext(this.activity).getString(R.string.mobile_identity_verify_message), CardDetailsActivity.getActivityContext(this.activity).getString(R.string.verify_now), CardDetailsActivity.getActivityContext(this.activity).getString(R.string.cancel_label), new IdentityVerifyClick(this), null);
              }
              return;
            }
            // The card screen opens only when checkInstallable returns false; when it returns true
            // nothing more happens here.
            if (!CardDetailsActivity.checkInstallable(this.activity, CardDetailsActivity.getDbAppInfo(this.activity))) {
              Logger2.debug("CardDetailsActivity", AppUtils2.getMemoryInfo());
              CardShowActivity.start(CardDetailsActivity.getActivityContext(this.activity), CardDetailsActivity.getDbAppInfo(this.activity).getAppAid());
            }
            return;
      }
    }
  }
