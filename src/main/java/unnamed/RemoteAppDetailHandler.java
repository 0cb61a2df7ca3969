/*
 * Handles on the main thread the message that AppDetailDownloadTask posts. A message whose what
 * equals the activity's state code logs and redraws the state views. Every message then goes to
 * Handler's default handling.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.cmcc.wallet.mocam.activity.RemoteAppDetailActivity;

/** 远程应用已安装消息处理 */
public final class RemoteAppDetailHandler extends Handler {
	
	final RemoteAppDetailActivity activity;
	
	public RemoteAppDetailHandler(final RemoteAppDetailActivity activity){
		this.activity = activity;
	}
	
	/** 消息处理*/
	@Override
	public final void handleMessage(final Message msg) {
		if(msg.what == RemoteAppDetailActivity.getStateCode(activity)){
			Logger2.error("RemoteAppDetailActivity", "已安装消息");
			RemoteAppDetailActivity.refreshStateViews(activity);
		}
		super.handleMessage(msg);
	}
}
