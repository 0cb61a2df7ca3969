/*
 * Shows toasts for a MobilePayBaseActivity on the handler's thread: message code 0 shows the text
 * set with setMessage, 1 shows the string resource id set with setCode, and any other code goes to
 * the activity's handleOtherMessage. The setters must run before the message is sent, as
 * handleMessage reads the fields when it runs.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.talretix.coupon.main_activity.MobilePayBaseActivity;

public final class MessageToastHandler extends Handler
{
	final MobilePayBaseActivity activity;
	
	private String message = null;
	private int code;

	private MessageToastHandler(MobilePayBaseActivity activity)
	{
		this.activity = activity;
	}

	public MessageToastHandler(MobilePayBaseActivity activity, byte flag)
	{
		this(activity);
	}
	
	/**
	 * 设置消息
	 */
	public static void setMessage(MessageToastHandler messageToastHandler, String msg) {
		messageToastHandler.message = msg;
	}
	
	/**
	 * 设置消息的字符串资源id
	 */
	public static void setCode(MessageToastHandler messageToastHandler, int code) {
		messageToastHandler.code = code;
	}

	/**
	 * 显示提示
	 */
	@Override
	public final void handleMessage(Message msg) {
		if (!Thread.currentThread().isInterrupted()) {
			switch (msg.what) {
				case 0:
					Toast.makeText(this.activity.getBaseContext(), this.message, Toast.LENGTH_LONG).show();
					break;
				case 1:
					Toast.makeText(this.activity.getBaseContext(), this.code, Toast.LENGTH_LONG).show();
					break;
				default:
					this.activity.handleOtherMessage(msg.what);
			}
		}
	}
}
