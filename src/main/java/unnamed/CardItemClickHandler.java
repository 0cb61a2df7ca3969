/*
 * Dispatches clicks on card market rows by the action button's id. Id 0 downloads after space,
 * network and size checks. Ids 1 and 6 download directly, and ids 2, 3 and 4 update, suspend or
 * continue the card through LocalAppMgr. Id 5 sends service command 2, and id 7 opens the card.
 * The clicked card and button id stay in fields that the dialog listeners and ApplyCardCallback
 * built here read when they fire later.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.cmcc.wallet.mocam.MocamApp;
import com.cmcc.wallet.mocam.activity.CardShowActivity;

final class CardItemClickHandler extends DebouncedClickListener {

	CardItemClickHandler(CardItemHelper helper)
	{
        // Both fields are overwritten on every click, so a listener created for an earlier dialog
        // acts on whatever card was clicked last.
        selectedCard = null;
        buttonState = -1;
        this.helper = helper;
    }

    @Override
    public final void onDebouncedClick(View view)
    {
        Logger2.debug("CreatListItem","v "+view);
        MocamServiceConnection connection = ((MocamApp)helper.context.getApplicationContext()).getMocamService();
        // When showRealNameAlert returns true the click ends here, before the row tag is read.
        if(CommonUtil2.showRealNameAlert(helper.context))
            return;
        // The row's tag must be a CardViewHolder. Its action button carries the action as its view
        // id and the AppInfo as its own tag.
        ImageView button = ((CardViewHolder)view.getTag()).actionButton;
        buttonState = button.getId();
        selectedCard = (AppInfo)button.getTag();
        Logger2.debug("CreatListItem","btn_state:"+buttonState);
        Logger2.error("CreatListItem","appInfo states "+selectedCard.getStatus());
        switch(buttonState)
        {
        // Every case except 7 first checks needsAuthNotice and does nothing when it returns true.
        case 0:
            if(!connection.needsAuthNotice())
            {
                CalnenixTracker.trackEvent("card_market_card_download", "card", "card_market_card_download", "\u4E0B\u8F7D");
                // The storage check is skipped when the app mark is 2. When space is short, a
                // dialog offers the wallet space screen and no download starts.
                if(selectedCard.getAppMark() != 2 && AppUtils2.isStorageInsufficient(helper.context, selectedCard))
                {
                    String message = String.format(helper.context.getString(R.string.card_details_string_20), helper.context.getString(R.string.card_details_string_14));
                    WalletSpaceDialogListener spaceListener = new WalletSpaceDialogListener(this);
                    AppDialog dialog = DialogFactory.newDialog(helper.context);
                    dialog.setIcon(-1);
                    dialog.setTitle(R.string.bill_list_string_2);
                    dialog.setMessage(message);
                    dialog.setPositiveButton(R.string.card_details_string_21, spaceListener);
                    dialog.setNegativeButton(R.string.bill_list_new_2, null);
                    dialog.show();
                    break;
                }
                // A null active network means no connection, so a toast shows and the click ends.
                NetworkInfo networkInfo = ((ConnectivityManager)helper.context.getSystemService("connectivity")).getActiveNetworkInfo();
                if(networkInfo == null)
                {
                    Toast.makeText(helper.context, R.string.card_details_string_1, Toast.LENGTH_SHORT).show();
                    break;
                }
                // Large downloads over a mobile connection need confirmation first.
                if(selectedCard.getClientInfo() != null && networkInfo != null && selectedCard.getClientInfo().getClientSize() > 5242880 && networkInfo.getType() == ConnectivityManager.TYPE_MOBILE)
                {
                    // Reaching here means a client over 5242880 bytes (5 MiB) on TYPE_MOBILE. A 6
                    // MiB client on Wi-Fi skips this block and downloads at once.
                    LocalAppMgr appMgr = ((MocamApp)helper.context.getApplicationContext()).getLocalAppMgr();
                    // Whether the card is already pending in LocalAppMgr picks the dialog texts.
                    // It also makes ShareResultDialogListener skip restoreApp.
                    helper.downloadConfirmed = appMgr.isAppPending(selectedCard.getAppAid());
                    helper.confirmTitle = helper.context.getString(R.string.card_details_string_41);
                    String size = AppUtils2.formatSize(selectedCard.getClientInfo().getClientSize());
                    helper.confirmMessage = String.format(helper.context.getString(R.string.card_details_string_29), size);
                    if(helper.downloadConfirmed)
                    {
                        helper.confirmTitle = helper.context.getString(R.string.card_details_string_32);
                        helper.confirmMessage = String.format(helper.context.getString(R.string.card_details_string_30), size);
                    }
                    AppDialog dialog = DialogFactory.newDialog(helper.context);
                    dialog.setTitle(R.string.bill_list_string_2);
                    dialog.setIcon(-1);
                    dialog.setMessage(helper.confirmMessage);
                    // Positive starts the download through RestoreCardDialogListener. Negative
                    // goes to ShareResultDialogListener, which queues the card unless it is
                    // already pending.
                    dialog.setPositiveButton(R.string.card_details_string_31, new RestoreCardDialogListener(this));
                    dialog.setNegativeButton(helper.confirmTitle, new ShareResultDialogListener(this));
                    dialog.show();
                    // A touch outside does not close this dialog, so the user answers with a
                    // button.
                    dialog.setCanceledOnTouchOutside(false);
                    break;
                }
                // Clients of 5 MiB or less, or any size off a mobile network, download without
                // asking.
                CardItemHelper.startDownload(helper, selectedCard);
            }
            break;
        case 1:
        case 6:
            if(!connection.needsAuthNotice())
            {
                CalnenixTracker.trackEvent("card_market_card_restore", "card", "card_market_card_restore", "\u4FEE\u590D");
                // Restore goes through the same startDownload path as a download, but without the
                // storage, network or size checks.
                CardItemHelper.startDownload(helper, selectedCard);
            }
            break;
        case 2:
            if(!connection.needsAuthNotice())
            {
                // Update, suspend and continue act on the latest LocalAppMgr record and redraw
                // the adapter right away.
                helper.app.getLocalAppMgr().updateApp(helper.resolveLatestCard(selectedCard), helper.cardSession);
                helper.adapter.notifyDataSetChanged();
            }
            break;
        case 3:
            if(!connection.needsAuthNotice())
            {
                LocalAppMgr appMgr = helper.app.getLocalAppMgr();
                AppInfo card = helper.resolveLatestCard(selectedCard);
                appMgr.suspendApp(card);
                helper.adapter.notifyDataSetChanged();
            }
            break;
        case 4:
            if(!connection.needsAuthNotice())
            {
                helper.app.getLocalAppMgr().continueApp(helper.resolveLatestCard(selectedCard), helper.cardSession);
                helper.adapter.notifyDataSetChanged();
            }
            break;
        case 5:
            if(!connection.needsAuthNotice())
            {
                CalnenixTracker.trackEvent("card_market_card_apply", "card", "card_market_card_apply", "\u7533\u8BF7");
                // TSM command 2 (task 69) applies for the card; its success code 17665 marks it applied.
                helper.app.getMocamService().sendCommand(2, selectedCard.getAppAid(), new ApplyCardCallback(this, helper.context));
            }
            break;
        case 7:
            {
                CalnenixTracker.trackEvent("card_market_card_open", "card", "card_market_card_open", "\u6253\u5F00");
                // Opening works on the LocalAppMgr record for the aid when there is one, else on
                // the clicked card.
                AppInfo card = helper.resolveLatestCard(selectedCard);
                boolean flag = MocamSettings.getInstance(helper.context).isPelvotixUserInfo1();
                // A card whose name equals this fixed string never opens an applet. If
                // isPelvotixUserInfo1 holds, the belonging area is queried; otherwise a dialog
                // offers identity verification.
                if("\u548C\u5305\u7535\u5B50\u5238\u5361".equals(card.getAppName()))
                {
                    if(flag)
                    {
                        ExternalAppLauncher.getInstance().queryBelongingArea(helper.context);
                        break;
                    }
                    DialogFactory.showMessageDialog(helper.context, -1, helper.context.getString(R.string.bill_list_string_2), helper.context.getString(R.string.common_util2_get_string), helper.context.getString(R.string.bill_list_new), helper.context.getString(R.string.bill_list_new_2), new IdentityVerifyDialogListener(this), null);
                    break;
                }
                boolean opened;
                // When the card's client package is not installed (checked with version -1), the
                // card is marked installing in both LocalAppMgr and MocamDao and counts as opened.
                // Otherwise openApplet decides.
                if(card != null && card.getClientInfo() != null ? !PackageUtils.isAppInstalledAtVersion(helper.context, card.getClientInfo().getClientPackageName(), -1) : false)
                {
                    helper.app.getLocalAppMgr().setAppState(card.getAppAid(), AppInfo.STATUS_INSTALLING);
                    MocamDao.updateAppStatus(helper.context, card.getAppAid(), AppInfo.STATUS_INSTALLING);
                    helper.adapter.notifyDataSetChanged();
                    opened = true;
                } else
                {
                    opened = CommonUtil2.openApplet(helper.context, card);
                }
                // If nothing opened, the card's detail screen starts for its aid.
                if(!opened)
                {
                    Logger2.debug("CreatListItem",AppUtils2.getMemoryInfo());
                    CardShowActivity.start(helper.context, card.getAppAid());
                }
                break;
            }
        // Any other button id does nothing.
        default:
            break;
        }
    }

	AppInfo selectedCard;
    int buttonState;
    final CardItemHelper helper;

}
