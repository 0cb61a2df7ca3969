/*
 * Handles the result of fetching an app's details. Message 4096 closes the waiting dialog, reloads
 * the record from AppDao by the activity's app id, stores it in the activity, and binds its fields
 * and icon. Other success ids are ignored and, unlike failures, never reach the base class.
 */
package unnamed;

import android.content.Context;

import com.cmcc.wallet.mocam.activity.RemoteAppDetailActivity;

/** app获取消息  */
public final class AppDetailInfoHandler extends ShowToastTaskHandler {

	final RemoteAppDetailActivity activity;
	
	public AppDetailInfoHandler(final RemoteAppDetailActivity activity,final Context context){
		super(context);
		this.activity = activity;
	}

	@Override
	public final void onSuccess(int messageId, int resultId, Object argument) {
		if (messageId == 4096) {
			Logger2.debug("RemoteAppDetailActivity", "MSGCODE_APPINFODETAIL_SUCCED");
			RemoteAppDetailActivity.dismissDialog(activity);
			RemoteAppDetailActivity.setRemoteApp(activity, AppDao.getByAppAid(context, RemoteAppDetailActivity.getAppId(activity)));
	
			RemoteAppDetailActivity.bindRemoteApp(activity ,RemoteAppDetailActivity.getRemoteApp(activity));
			RemoteAppDetailActivity.bindIconAndChargeFor(activity ,RemoteAppDetailActivity.getRemoteApp(activity));
		}
	}
	
	@Override
	public final void onFailure(int messageId, int resultId, Object argument) {
		RemoteAppDetailActivity.dismissDialog(activity);
		super.onFailure(messageId, resultId, argument);
	}
}
