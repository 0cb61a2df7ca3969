/*
 * Once a new session value arrives, stores it in the shared GeneralReqParam and its database row,
 * then resends the activity's pending action with its saved param, actionName, context and
 * processMsg.
 */
package unnamed;

import com.talretix.coupon.config.ApplicationConfig;
import com.talretix.coupon.db.GeneralReqParamDbHelper;
import com.talretix.coupon.main_activity.MobilePayBaseActivity;
import com.talretix.coupon.pojo.GeneralReqParam;

public final class SessionUpdater implements SessionCallback
{
	final MobilePayBaseActivity activity;

	public SessionUpdater(MobilePayBaseActivity activity)
	{
		this.activity = activity;
	}

	/**
	 * 重新保存session信息
	 */
	@Override
	public final void onSessionReady(String mobile) {
		GeneralReqParamDbHelper helper = new GeneralReqParamDbHelper(this.activity.context);
	    // 获得存在内存中的GeneralReqParam对象
	    GeneralReqParam generalReqParam = ApplicationConfig.appGeneralReqParam;

	    // 内存中的对象不存在则从数据库中获取。
	    if(null == generalReqParam.getMobile())
	    {
	      generalReqParam = helper.getSessionGeneralReqParam();
	    }
	    ApplicationConfig.appGeneralReqParam = generalReqParam;

	    // 设置新的session，并保存
	    generalReqParam.setSession(mobile);
	    // The argument is saved as the session, keyed by the parameter's mobile, both in memory
	    // and in the database before the resend uses it.
	    helper.updateSession(mobile, generalReqParam.getMobile());
		
	    this.activity.mobilePaySendAction(this.activity.param, this.activity.actionName, this.activity.context, 
	            this.activity.processMsg);
	}
}
