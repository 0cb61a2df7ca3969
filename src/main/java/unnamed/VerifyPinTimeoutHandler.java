/*
 * For any message, calls VerifyPINActivity.getPinController on the held activity; the message's
 * what, arguments and object are not read.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.cmcc.wallet.mocam.activity.VerifyPINActivity;

/** 收到消息后交给验证pin码页面处理 **/
public final class VerifyPinTimeoutHandler extends Handler {
	final VerifyPINActivity activity;

	public VerifyPinTimeoutHandler(VerifyPINActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		VerifyPINActivity.getPinController(this.activity);
	}
}
