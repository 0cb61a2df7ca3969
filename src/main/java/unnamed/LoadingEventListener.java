/*
 * Task handler that drives LoadingActivity from service results. Success codes advance the loading
 * check, refresh local app lists, set the default card or open screens. Error codes show a toast
 * or a dialog, clear the stored login session or go home. Unmatched success codes are ignored, and
 * unmatched error codes go to the default dispatch.
 */
package unnamed;

import android.widget.Toast;

import com.cmcc.wallet.LoadingActivity;
import com.cmcc.wallet.mocam.MocamApp;

public final class LoadingEventListener extends TaskHandler {
	final LoadingActivity activity;
	
	public LoadingEventListener(LoadingActivity loadingactivity) {
		activity = loadingactivity;
	}
	
	@Override
	public final void onSuccess(int what, int arg, Object data) {
		// A paused activity resets its checking, but success handling still continues below,
		// unlike onError, which stops there.
		if (LoadingActivity.isPaused(activity)) {
			LoadingActivity.resetChecking(activity);
		}
		
		// Handled apart from the chain below, which has no branch for this code.
		if (what == 15758593) {
				Logger2.info("LoadingActivity", "终端激活成功!!!!!!!!!");
				MocamSettings.getInstance(LoadingActivity.getContext(activity)).setActivatePhoneFlag();
		}
		
		if (what == 256) {
			MocamSettings.getInstance(LoadingActivity.getContext(activity)).setNeedActivate(false);
			activity.startCheck(5);
		} else if (what == 16) {
			LoadingActivity loadingactivity = activity;
			// Clearing before reloading means the lists are rebuilt from empty.
			loadingactivity.getMocamApp().getLocalAppMgr().clearAll();
			loadingactivity.getMocamApp().getLocalAppMgr().reloadAppLists();
		} else if (what == 19) {
			if (!LoadingActivity.isPaused(activity)) {
				LoadingActivity.showCheckingPaymentClientDialog(activity);
			}
		} else if (what == 20737) {
			activity.startCheck(4);
		} else if (what == 18) {
			// The data's string form is used as the app id; when an app is found, its industry
			// family id and code become the default card's texts with normal status.
			AppInfo appinfo = activity.getMocamApp().getLocalAppMgr().getAppInfo(data.toString());
			if(appinfo != null)
			{
				DefaultCardInfo defaultcardinfo = new DefaultCardInfo();
				defaultcardinfo.primaryText = appinfo.getIndustryFamilyId();
				defaultcardinfo.secondaryText = appinfo.getIndustryCode();
				defaultcardinfo.defaultFlag = AppInfo.STATUS_NORMAL;
				activity.getMocamApp().setDefaultCardInfo(defaultcardinfo);
			}
		} else if (what == 24833) {
			// Moves the check to step 3 before starting device activation.
			activity.startCheck(3);
			LoadingActivity.activateDevice(activity);
		} else if (what == 21) {
			LoadingActivity.goWhatsNew(activity);
		}
	}

	@Override
	public final void onError(int what, int arg, Object data) {
		// While paused, errors only reset the checking and are otherwise dropped.
		if (LoadingActivity.isPaused(activity)) {
			LoadingActivity.resetChecking(activity);
			return;
		}
			
		MocamSettings mocamsettings = MocamSettings.getInstance(activity.getMocamApp().getApplicationContext());
		Logger2.debug("LoadingActivity", "handleError:" + what + ":" + data);
		
		switch (what) {
		// Codes 1 to 4 share one body: a short feedback toast, then home.
		case 1:
		case 2:
		case 3:
		case 4:
			Toast.makeText(LoadingActivity.getContext(activity),  activity.getString(R.string.feedback_callback_string_1), Toast.LENGTH_SHORT).show();
			LoadingActivity.goHome(activity);
			break;
		
		// Clears the session, stored session id, user info, name, SMS number, id number, token,
		// user id, session key, set key and psw_key and resets the message id to "0", then shows
		// error dialog 1; 265 does the same with dialog 2.
		case 258:
			MocamApp.getInstance().setUserSession("");
			mocamsettings.setPelvotixSessionId(null);
			mocamsettings.setPelvotixUserInfo(null);
			mocamsettings.setUserName(null);
			mocamsettings.setSmsNo(null);
			mocamsettings.setUserIdNumber(null);
			mocamsettings.setMessageId("0");
			mocamsettings.setToken(null);
			MocamApp.getInstance().setUserId((String)null);
			MocamApp.getInstance().setSessionKey((String)null);
			mocamsettings.setSetKey(null);
			mocamsettings.putStringSetting("psw_key", null);
			LoadingActivity.showErrorDialog(activity, 1);
			break;
			
		case 259:
			LoadingActivity.goHome(activity);
			break;

		case 260:
			// Passes the data to dispatchState with state 6; unlisted codes use state 5.
			LoadingActivity.dispatchState(activity, (byte)6, data.toString());
			break;
		
		case 265:
			MocamApp.getInstance().setUserSession("");
			mocamsettings.setPelvotixSessionId(null);
			mocamsettings.setPelvotixUserInfo(null);
			mocamsettings.setUserName(null);
			mocamsettings.setSmsNo(null);
			mocamsettings.setUserIdNumber(null);
			mocamsettings.setMessageId("0");
			mocamsettings.setToken(null);
			MocamApp.getInstance().setUserId((String)null);
			MocamApp.getInstance().setSessionKey((String)null);
			mocamsettings.setSetKey(null);
			mocamsettings.putStringSetting("psw_key", null);
			LoadingActivity.showErrorDialog(activity, 2);
			break;
			
		case 20738:
			LoadingActivity.checkLogin(activity, data.toString());
			break;

		default:
			LoadingActivity.dispatchState(activity, (byte)5, data.toString());
			break;
		}
		
	}
}
