/*
 * Shows or hides the shop page's progress dialog in response to messages: what 1 hides and
 * dismisses it, what 2 shows it, and any other value is ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.talretix.coupon.main_activity.LocalMerchantShopActiviy;

/**
 * 
 * 处理网页加载时的等待标识
 *
 */
public final class ShopMessageHandler extends Handler 
{
	final LocalMerchantShopActiviy activity;

	/**
	 * 构造方法
	 * @param activity
	 */
	public ShopMessageHandler(LocalMerchantShopActiviy activity) {
		// Handler's no-argument constructor binds to the looper of the creating thread, so this
		// must be built on a thread with a Looper, normally the main thread.
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg)
	{
		super.handleMessage(msg);

		if (msg.what == 1)
		{
			//隐藏等待标识
			LocalMerchantShopActiviy.getProgressDialog(activity).hide();
			LocalMerchantShopActiviy.getProgressDialog(activity).dismiss();
		}
		else if (msg.what == 2)
		{
			//显示等待标识
			LocalMerchantShopActiviy.getProgressDialog(activity).show();
		}
	}
}
