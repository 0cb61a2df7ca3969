/*
 * Click handler that makes an app the default card. If the app's group AID already equals
 * currentCardId, it toasts, notifies the CardListener and unactivates every other activated app.
 * Otherwise it shows a progress dialog and asks the wallet service for the app's activation
 * status. ActivateCardCallback then closes the dialog and notifies the listener. Both callbacks
 * receive this listener when they are created.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import com.cmcc.wallet.mocam.MocamApp;

import java.util.List;

public final class SetDefaultCardClickListener extends DebouncedClickListener
{

    public SetDefaultCardClickListener(Context context, AppInfo appinfo, String currentCardId)
    {
        this.context = context;
        cardInfo = appinfo;
        this.currentCardId = currentCardId;
    }

    private String getString(int resId)
    {
        return context.getString(resId);
    }

    /**
     * The wallet service is fetched from the MocamApp application object on every call.
     */
    private MocamServiceConnection getWalletManager()
    {
        return ((MocamApp)context.getApplicationContext()).getMocamService();
    }

    /**
     * Unactivates every activated app whose AID differs from keptAid, ignoring case. It does nothing
     * when one app or none is activated. Each result is only logged by UnactivateCardCallback.
     */
    private void unactivateOthers(String keptAid)
    {
        List list = MocamDao.getActivatedApps(context, (String)null);
        if (list.size() > 1)
        {
            for (int i = 0; i < list.size(); i++)
            {
                String aid = ((AppInfo)list.get(i)).getAppAid();
                if (!keptAid.equalsIgnoreCase(aid))
                    getWalletManager().unActivateAid(aid, new UnactivateCardCallback(this, context));
            }

        }
    }

    final void showToast(String message)
    {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * ActivateCardCallback calls this on both result and error; a dialog that was never created or
     * is hidden is left as is.
     */
    public final void dismissDialog()
    {
        if (dialog != null && dialog.isShowing())
        {
            Logger2.debug("SetDefCardClickListener", "dismiss dialog");
            dialog.dismiss();
        }
    }

    @Override
    public final void onDebouncedClick(View view)
    {
        // The click does nothing while the service needs an authorization notice.
        if (!((MocamApp)context.getApplicationContext()).getMocamService().needsAuthNotice())
        {
            StringBuilder stringbuilder = new StringBuilder();
            stringbuilder.append(String.format(getString(R.string.set_default_card_click_listener_string_2), new Object[] {
                cardInfo.getAppName()
            }));
            // The suffix is kept so it can also end the progress message built below.
            String suffix = getString(R.string.set_default_card_click_listener_string_1);
            stringbuilder.append(suffix);
            stringbuilder.append("\uFF1F");
            String appAid = cardInfo.getAppAid();
            String groupAid = cardInfo.getGroupAid();
            // The match ignores case, and a null group AID always takes the activation path.
            if (groupAid != null && groupAid.equalsIgnoreCase(currentCardId))
            {
                showToast((new StringBuilder()).append(cardInfo.getAppName()).append(getString(R.string.default_card_confirm_listener_string_1)).toString());
                // listener is called here without a null check, so it must be set before a click
                // can reach this branch.
                listener.onChanged();
                unactivateOthers(appAid);
            } else
            {
                stringbuilder.setLength(0);
                String message = stringbuilder.append(String.format(getString(R.string.set_default_card_click_listener_string_3), new Object[] {
                    cardInfo.getAppName()
                })).append(suffix).append("...").toString();
                // The dialog is created once and reused; later clicks only change its message.
                if (dialog == null)
                    dialog = DialogFactory.showProgressDialog(context, message, (DialogInterface.OnCancelListener)null);
                else
                    dialog.setMessage(message);
                if (!dialog.isShowing())
                    dialog.show();
                // The dialog stays up until ActivateCardCallback dismisses it.
                getWalletManager().getActivateStatus(appAid, new ActivateCardCallback(this, context));
            }
        }
    }

    private Context context;
    private AppInfo cardInfo;
    private String currentCardId;
    /**
     * Progress dialog created on the first activation request and reused afterwards.
     */
    LoadingDialog2 dialog;
    public CardListener listener;
}
