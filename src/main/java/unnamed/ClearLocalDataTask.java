/*
 * Resets locally held wallet state in one synchronous step when started: it clears or defaults a
 * set of settings, deletes expired rows from two provider tables and moves apps from status 1 to
 * status 2. It then reports a state code and finishes. No request is sent, and handleResult always
 * returns false. The two factories differ only in the code passed to notifyState.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;

import com.cmcc.wallet.mocam.database.MocamProvider;

public final class ClearLocalDataTask extends ProtocolTask
{
    /** What start() answers: 24833 for the start's clearing, 5376 (logged out) for a log-out. */
    private int answer = 24833;

    @Override
	public final boolean handleResult(int id, XmlNode node)
    {
        return false;
    }

    @Override
	public final void start()
    {
        MocamSettings settings = MocamSettings.getInstance(context);
        settings.setPinState(-1);
        settings.putLongSetting("market_update_time", 0L);
        settings.setHomeProvince(0);
        settings.setHomeCity(0);
        settings.setPelvotixSessionId(null);
        settings.setHjbId(null);
        settings.setEcouponId(null);
        settings.setTransDateScope(1);
        settings.setDeviceFeature(0);
        settings.putStringSetting("psw_key", null);//密码校验key，清空密码状态标识
        settings.setSeid(null);
        settings.setShowBanner(true);
        settings.putIntSetting("news_noti_count", 0);
        // 清除过期记录
        context.getContentResolver().delete(MocamProvider.EXPIRE_CONTENT_URI, "expireTime<?", new String[] { String.valueOf(AppUtils2.getDateStamp()) });
        // Both deletes compare against a date stamp read separately for each call. Rows strictly
        // below the stamp are removed, and a row whose expiry equals the stamp is kept.
        context.getContentResolver().delete(MocamProvider.ACTIVITY_CONTENT_URI, "ActivityExpireTime<?", new String[] { String.valueOf(AppUtils2.getDateStamp()) });
        // 将状态为1的应用改为状态2
        ContentValues values = new ContentValues();
        values.put("AppStatus", Integer.valueOf(2));
        // The update returns the number of rows it changed. That count is used only in the log
        // line below.
        int j = context.getContentResolver().update(MocamProvider.APP_CONTENT_URI, values, "AppStatus=?", new String[] { "1" });
        Logger2.error("RemoteAppUpdate", "修改数量：" + j);
        // The code is sent before finish(). It stays 24833 unless the task came from createLogout.
        notifyState(answer);
        finish();
    }

    private ClearLocalDataTask(Context context, TaskScheduler scheduler)
    {
        super(context, scheduler, 97);
    }

	public static ClearLocalDataTask create(Context context, TaskScheduler scheduler)
	{
		return new ClearLocalDataTask(context, scheduler);
	}

	/** The log-out: the same clearing, answered 5376 as the log-out callbacks read. */
	public static ClearLocalDataTask createLogout(Context context, TaskScheduler scheduler)
	{
		ClearLocalDataTask task = new ClearLocalDataTask(context, scheduler);
		// start() reads answer only when it runs, so the override has to happen here, before the
		// task is handed to the scheduler.
		task.answer = 5376;
		return task;
	}

}
