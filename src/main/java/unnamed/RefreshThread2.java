/*
 * Sends one empty Message to the activity's message handler from a new thread. The handler's work
 * then runs on the thread that owns that handler's looper, not on this one.
 */
package unnamed;

import android.os.Message;

import com.talretix.coupon.main_activity.MyElectronicMerchantMainActivity;

/**
 * 向主页面的handler发送一条消息的线程
 */
public final class RefreshThread2 extends Thread
{

    @Override
    public void run()
    {
        MyElectronicMerchantMainActivity.getMessageHandler(activity).sendMessage(new Message());
    }

    public RefreshThread2(MyElectronicMerchantMainActivity electronicmerchantmainactivity)
    {
        super();
        activity = electronicmerchantmainactivity;
    }

    final MyElectronicMerchantMainActivity activity;

}
