/*
 * Thread whose run posts one empty Message to the handler taken from the given
 * MyElectronicMainActivity, so that handler's handleMessage runs on the handler's own thread.
 */
package unnamed;

import android.os.Message;

import com.talretix.coupon.main_activity.MyElectronicMainActivity;

public final class CountdownThread2 extends Thread
{

    final MyElectronicMainActivity activity;

    public CountdownThread2(MyElectronicMainActivity myelectronicmainactivity)
    {
        activity = myelectronicmainactivity;
    }

    public void run()
    {
        MyElectronicMainActivity.getHandler(activity).sendMessage(new Message());
    }
}
