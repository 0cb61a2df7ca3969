/*
 * Stores a new session and then repeats the request that needed it. It takes the global request
 * parameters from ApplicationConfig, or loads the stored copy from the database helper when they
 * have no mobile number. It sets the session on them and writes it to the database for that mobile
 * number. Then it sends the activity's saved request parameters, action name, context and loading
 * text again.
 */
package unnamed;

import com.pelvotix.transfer_accounts.activity.serviceapp.MobilePayBaseActivity;
import com.pelvotix.transfer_accounts.config.ApplicationConfig;
import com.pelvotix.transfer_accounts.db.GeneralReqParamDbHelper;
import com.pelvotix.gtf.pojo.GeneralReqParam;

public final class SessionUpdateCallback2 implements SessionCallback {
    final MobilePayBaseActivity activity;

    public SessionUpdateCallback2(MobilePayBaseActivity mobilePayBaseActivity) {
        this.activity = mobilePayBaseActivity;
    }

    @Override
    public final void onSessionReady(String session) {
        GeneralReqParamDbHelper dbHelper = new GeneralReqParamDbHelper(MobilePayBaseActivity.getAppContext(activity));
        // 获取原来的超时信息，再覆盖SESSION
        GeneralReqParam sessionGeneralReqParam = ApplicationConfig.appGeneralReqParam;
        // A null mobile is taken to mean the in-memory parameters are not filled in, so the
        // database copy replaces them before the session is set.
        if (sessionGeneralReqParam.getMobile() == null) {
            sessionGeneralReqParam = dbHelper.getSessionGeneralReqParam();
        }
        System.out.println("old session=<hidden>");
        ApplicationConfig.appGeneralReqParam = sessionGeneralReqParam;
        ApplicationConfig.appGeneralReqParam.setSession(session);
        System.out.println("new session=<hidden>");
        dbHelper.updateSession(session, sessionGeneralReqParam.getMobile());
        // The resend runs only after both the in-memory copy and the database hold the new
        // session.
        activity.sendRequest(MobilePayBaseActivity.getRequestParams(activity), MobilePayBaseActivity.getActionName(activity), MobilePayBaseActivity.getAppContext(activity), MobilePayBaseActivity.getLoadingText(activity));
    }
}
