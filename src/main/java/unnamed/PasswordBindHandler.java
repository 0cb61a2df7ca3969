package unnamed;

import android.content.Context;

import com.cmcc.wallet.mocam.MocamApp;
import com.cmcc.wallet.mocam.activity.pelvotix.PatternSettingActivity;
import com.cmcc.wallet.mocam.activity.pelvotix.VerifyPayPasswordActivity;

import de.greenrobot.event.EventBus;

/**
 * Handles the answer to the pay password check. What follows depends on why the password was asked
 * for (the screen's state): the automatic top-up screen (states 10 to 12) hears a PayPasswordEvent
 * with the two session keys; state 2 turns the gesture password off; the other gesture states open
 * pattern setting in the same state. The screen closes in every case.
 */
public final class PasswordBindHandler extends ShowToastTaskHandler {
    final VerifyPayPasswordActivity activity;
    final String sessionKey;
    final String sessionKeyCheck;

    public PasswordBindHandler(VerifyPayPasswordActivity activity, Context context, String sessionKey,
            String sessionKeyCheck) {
        super(context);
        this.activity = activity;
        this.sessionKey = sessionKey;
        this.sessionKeyCheck = sessionKeyCheck;
    }

    @Override
    public final void onSuccess(int what, int arg1, Object obj) {
        super.onSuccess(what, arg1, obj);
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
            activity.progressDialog = null;
        }
        int state = VerifyPayPasswordActivity.getVerifyState(activity);
        switch (state) {
        case 10:
            EventBus.getDefault().post(new PayPasswordEvent(0, sessionKey, sessionKeyCheck));
            break;
        case 12:
            EventBus.getDefault().post(new PayPasswordEvent(1, sessionKey, sessionKeyCheck));
            break;
        case 11:
            EventBus.getDefault().post(new PayPasswordEvent(2, sessionKey, sessionKeyCheck));
            break;
        case 2:
            MocamApp.getInstance().setPatternPsw(null);
            MocamApp.getInstance().setFaceRecogPsw(null);
            EventBus.getDefault().post(new IntCounterHolder());
            break;
        default:
            activity.startActivity(PatternSettingActivity.createStateIntent(context, state));
            break;
        }
        activity.finish();
    }

    @Override
    public final void onError(int what, int arg1, Object obj) {
        super.onError(what, arg1, obj);
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
            activity.progressDialog = null;
        }
        // The input is cleared so the next attempt starts empty.
        activity.passwordInput.setText("");
    }
}
