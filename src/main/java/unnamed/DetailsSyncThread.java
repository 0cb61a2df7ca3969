/*
 * Background thread that does nothing but send one empty Message to the details screen's handler,
 * which then does its work on its own thread.
 */
package unnamed;

import android.os.Message;

import com.talretix.coupon.main_activity.MyElectronicUseDetailsMainActivity;

public final class DetailsSyncThread extends Thread
{
  final MyElectronicUseDetailsMainActivity activity;

  public DetailsSyncThread(MyElectronicUseDetailsMainActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void run()
  {
    MyElectronicUseDetailsMainActivity.getHandler(this.activity).sendMessage(new Message());
  }
}
