/*
 * Runs when a fresh session id arrives. It makes sure ApplicationConfig.appGeneralReqParam is
 * filled, stores the session on it and in the database, and then resends the activity's pending
 * request with the saved parameters, action name, context and loading text.
 */
package unnamed;

import com.pelvotix.gtf.config.ApplicationConfig;
import com.pelvotix.gtf.db.GeneralReqParamDbHelper;
import com.pelvotix.gtf.pojo.GeneralReqParam;
import com.pelvotix.gtf.util.MobilePayBaseActivity;

public final class SessionSaveCallback implements SessionCallback {
    final MobilePayBaseActivity activity;

    public SessionSaveCallback(MobilePayBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSessionReady(String session) {
        GeneralReqParamDbHelper generalReqParamDbHelper = new GeneralReqParamDbHelper(MobilePayBaseActivity.getAppContext(activity));
        GeneralReqParam generalReqParam = ApplicationConfig.appGeneralReqParam;
        // A null mobile marks the in-memory parameters as unfilled, so the saved copy is loaded
        // from the database and becomes the shared instance.
        if (generalReqParam.getMobile() == null) {
            generalReqParam = generalReqParamDbHelper.getSessionGeneralReqParam();
        }
        ApplicationConfig.appGeneralReqParam = generalReqParam;
        generalReqParam.setSession(session);
        // The saved session is updated by mobile number, so the mobile must be known at this
        // point.
        generalReqParamDbHelper.updateSession(session, generalReqParam.getMobile());
        // Retry the pending request with the new session
        activity.sendRequest(MobilePayBaseActivity.getRequestParams(activity), MobilePayBaseActivity.getActionName(activity), MobilePayBaseActivity.getAppContext(activity), MobilePayBaseActivity.getLoadingText(activity));
    }
}
