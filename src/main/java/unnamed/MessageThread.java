/*
 * Sends one empty Message to the activity's handler from a separate thread. The handler then runs
 * handleMessage on its own looper's thread.
 */
package unnamed;

import android.os.Message;

import com.talretix.coupon.main_activity.ElectronicPurchaseMainActivity;

public final class MessageThread extends Thread
{
	final ElectronicPurchaseMainActivity activity;

	
	public MessageThread(ElectronicPurchaseMainActivity activity)
	{
		super();
		this.activity = activity;
	}

	@Override
	public final void run()
	{
		  ElectronicPurchaseMainActivity.getHandler(activity).sendMessage(new Message());
	}    
}
