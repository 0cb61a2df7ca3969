/*
 * Handles the results of requests made from the WhatsNewAcitivty screen, keyed by the what code.
 * Any progress dialog is closed before a message is passed to the base handler. Successes continue
 * activation, show the exit confirm, restart the activity or open the wallet home. Errors either
 * show a toast and go home, clear stored login data and show a message dialog, or show an error
 * dialog with the data's text.
 */
package unnamed;

import android.os.Message;
import android.widget.Toast;

import com.cmcc.wallet.mocam.MocamApp;
import com.cmcc.wallet.mocam.activity.WhatsNewAcitivty;

public final class WhatsNewHandler extends TaskHandler {
    final WhatsNewAcitivty activity;

    public WhatsNewHandler(WhatsNewAcitivty activity) {
        this.activity = activity;
    }

    @Override
    public final void handleSuccess(int what, int arg, Object data) {
        // 256 marks activation as no longer needed before the next request starts; codes other
        // than 256, 19, 21 and 275 are ignored.
        if (what == 256)
        {
            MocamSettings.getInstance(activity.mContext).setNeedActivate(false);
            WhatsNewAcitivty.startRequest(activity);
        } else
        if (what == 19)
        {
            WhatsNewAcitivty.showExitConfirm(activity);
        } else
        {
            if (what == 21)
            {
                Logger2.error("WhatsNewAcitivty", "getSelfCheckTaskHandler");
                WhatsNewAcitivty.restartActivity(activity);
                return;
            }
            if (what == 275)
            {
                WhatsNewAcitivty.clearRequesting(activity);
                WhatsNewAcitivty.openWalletHome(activity);
                return;
            }
        }
    }

    @Override
    public final void handleError(int what, int arg, Object data) {
        Logger2.debug("WhatsNewAcitivty", (new StringBuilder("handleError:")).append(what).append(":").append(data).toString());
        MocamSettings mocamsetting = MocamSettings.getInstance(activity.getMocamApp().getApplicationContext());
        switch (what)
        {
        // Codes 1 to 4 all show the same toast and go to the wallet home.
        case 1:
        case 2:
        case 3:
        case 4:
            Toast.makeText(activity.mContext, activity.getString(R.string.feedback_callback_string_1), Toast.LENGTH_SHORT).show();
            WhatsNewAcitivty.openWalletHome(activity);
            break;
        // Clears the stored session, user info, user name, SMS number, token and both keys, resets
        // the message id to "0" and drops the app's login token and user before showing message
        // dialog 1.
        case 258:
            mocamsetting.setPelvotixSessionId(null);
            mocamsetting.setPelvotixUserInfo(null);
            mocamsetting.setUserName(null);
            mocamsetting.setSmsNo(null);
            mocamsetting.setMessageId("0");
            mocamsetting.setToken(null);
            MocamApp.getInstance().setLoginToken((String) null);
            MocamApp.getInstance().setLoginUser((String) null);
            mocamsetting.setSetKey(null);
            mocamsetting.putStringSetting("psw_key", null);
            WhatsNewAcitivty.showMessageDialog(activity, 1);
            break;
        // 276 differs from codes 1 to 4 only by clearing the requesting flag first.
        case 276:
            WhatsNewAcitivty.clearRequesting(activity);
            Toast.makeText(activity.mContext, activity.getString(R.string.feedback_callback_string_1), Toast.LENGTH_SHORT).show();
            WhatsNewAcitivty.openWalletHome(activity);
            break;
        case 259:
            WhatsNewAcitivty.openWalletHome(activity);
            break;
        case 260:
            // data must be non-null here, since its text becomes the dialog message.
            WhatsNewAcitivty.showDialog(activity, (byte)6, data.toString());
            break;
        // Same reset as 258, plus clearing the web token in both the app and the settings, ending
        // in message dialog 2 instead of 1.
        case 265:
            MocamApp.getInstance().setWebToken("");
            mocamsetting.setWebToken(null);
            mocamsetting.setPelvotixSessionId(null);
            mocamsetting.setPelvotixUserInfo(null);
            mocamsetting.setUserName(null);
            mocamsetting.setSmsNo(null);
            mocamsetting.setMessageId("0");
            mocamsetting.setToken(null);
            MocamApp.getInstance().setLoginToken((String) null);
            MocamApp.getInstance().setLoginUser((String) null);
            mocamsetting.setSetKey(null);
            mocamsetting.putStringSetting("psw_key", null);
            WhatsNewAcitivty.showMessageDialog(activity, 2);
            break;
        default:
            // If a request is in flight, the error ends it and leaves for the wallet home.
            // Otherwise an error dialog with data's text is shown, so data must be non-null.
            if (WhatsNewAcitivty.getRequesting(activity))
            {
                WhatsNewAcitivty.clearRequesting(activity);
                Toast.makeText(activity.mContext, activity.getString(R.string.feedback_callback_string_1), Toast.LENGTH_SHORT).show();
                WhatsNewAcitivty.openWalletHome(activity);
                break;
            }
            WhatsNewAcitivty.showDialog(activity, (byte)5, data.toString());
            break;
        }
    }

    @Override
    public final void handleMessage(Message message) {
        // The dialog is dismissed and nulled before the base handling, so every message, success
        // or error, closes it once and a later message finds it null.
        if (activity.progressDialog != null)
        {
            activity.progressDialog.dismiss();
            activity.progressDialog = null;
        }
        super.handleMessage(message);
    }
}
