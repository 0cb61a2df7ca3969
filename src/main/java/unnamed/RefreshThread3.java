/*
 * Background thread that sends one empty Message to the search activity's handler, so the
 * handler's work runs on that handler's own thread.
 */
package unnamed;

import android.os.Message;

import com.talretix.coupon.main_activity.WebShopSearchActivity;

public final class RefreshThread3 extends Thread
{
  final WebShopSearchActivity activity;

  public RefreshThread3(WebShopSearchActivity activity)
  {
    super();
    this.activity = activity;
  }

  @Override
  public final void run()
  {
    WebShopSearchActivity.getHandler(this.activity).sendMessage(new Message());
  }
}
