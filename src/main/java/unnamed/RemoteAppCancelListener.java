/*
 * The request id is fixed at construction. After cancelling the request, the activity's progress
 * dialog is cleared, and RemoteAppHandler checks that dialog for null before dismissing it.
 */
package unnamed;

import android.content.DialogInterface;

import com.cmcc.wallet.mocam.activity.RemoteAppActivity;

/** 等待对话框取消时作废Mocam请求 */
public final class RemoteAppCancelListener implements DialogInterface.OnCancelListener {
	
	final RemoteAppActivity activity;
	/** 做废的请求ID */
	final int requestId;
	
	public RemoteAppCancelListener(final RemoteAppActivity activity,int requestId){
		this.activity = activity;
		this.requestId = requestId;
	}
	
	
	@Override
	public final void onCancel(DialogInterface dialog) {
		activity.getMocamService().cancelRequest(requestId);
		RemoteAppActivity.clearProgressDialog(activity);
	}
}
