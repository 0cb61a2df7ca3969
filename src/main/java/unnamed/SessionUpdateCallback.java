/*
 * Receives a new session, saves it on the shared request parameters and in the database under the
 * mobile number, then resends the activity's pending mobile-pay request with its stored action,
 * parameters, context and progress message.
 */
package unnamed;

import com.pelvotix.credit_card.activity.MobilePayBaseActivity;
import com.pelvotix.credit_card.config.ApplicationConfig;
import com.pelvotix.credit_card.db.GeneralReqParamDbHelper;
import com.pelvotix.gtf.pojo.GeneralReqParam;

public final class SessionUpdateCallback implements SessionCallback {
    final MobilePayBaseActivity activity;
    public SessionUpdateCallback(MobilePayBaseActivity activity){
       this.activity = activity;
    }
	@Override
	public void onSessionReady(String session) {
        GeneralReqParamDbHelper generalReqParamDbHelper = new GeneralReqParamDbHelper(activity.context);
        GeneralReqParam generalReqParam = ApplicationConfig.appGeneralReqParam;
        // A null mobile means the in-memory parameters are empty, so the database copy replaces
        // them before the session is set.
        if(generalReqParam.getMobile() == null){
            generalReqParam = generalReqParamDbHelper.getSessionGeneralReqParam();
        }
        ApplicationConfig.appGeneralReqParam = generalReqParam;
        generalReqParam.setSession(session);
        generalReqParamDbHelper.updateSession(session,generalReqParam.getMobile());
        activity.mobilePaySendAction(activity.param, activity.actionName, activity.context, activity.processMsg);
	}

}
