/*
 * Task callback for the remote app list screen. Both outcomes dismiss and clear the progress
 * dialog when there is one. Success also refreshes the empty-state display, and the result then
 * reaches ShowToastTaskHandler.
 */
package unnamed;

import android.content.Context;

import com.cmcc.wallet.mocam.activity.RemoteAppActivity;

/** Mocam交互返回相关处理 */
public final class RemoteAppHandler extends ShowToastTaskHandler {
	final RemoteAppActivity activity;
	
	public RemoteAppHandler(final RemoteAppActivity activity,final Context context) {
		super(context);
		this.activity = activity;
	}
	
	@Override
	public final void onSuccess(final int messageId, final int resultId, final Object argument) {
		// The null check lets a result arrive when no progress dialog is set.
		if(RemoteAppActivity.getProgressDialog(activity) != null){
			RemoteAppActivity.getProgressDialog(activity).dismiss();
			RemoteAppActivity.clearProgressDialog(activity);
		}
		RemoteAppActivity.triggerRefreshEmptyState(activity);
		
		
		super.onSuccess(messageId, resultId, argument);
	}

	@Override
	public final void onFailure(final int messageId, final int resultId, final Object argument) {
		if(RemoteAppActivity.getProgressDialog(activity) != null){
			RemoteAppActivity.getProgressDialog(activity).dismiss();
			RemoteAppActivity.clearProgressDialog(activity);
		}
		super.onFailure(messageId, resultId, argument);
	}
}
