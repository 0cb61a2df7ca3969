package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cmcc.wallet.mocam.activity.PubServiceMainActivity;

/**
 * Refreshes the main screen when a message arrives for the service it shows.
 */
public final class PubServiceUpdateReceiver extends BroadcastReceiver {
	  final PubServiceMainActivity activity;

  public PubServiceUpdateReceiver(PubServiceMainActivity arg1) {
    super();
    this.activity = arg1;
  }

  /**
   * The byte argument is ignored.
   */
  public PubServiceUpdateReceiver(PubServiceMainActivity arg1, byte arg2) {
    this(arg1);
  }


  @Override
  public void onReceive(Context arg5, Intent arg6) {
    if(arg6.getAction().equals("com.cmcc.wallet.mocam.message_received")) {
      String v0 = arg6.getStringExtra("ServiceID");
      // ServiceID must be present, or compareTo throws. Ids are compared in "%.0f" form, e.g.
      // "1024".
      if(String.format("%.0f", Double.valueOf(PubServiceMainActivity.getServiceInfo(this.activity).getServiceId())).compareTo(v0) == 0) {
          PubServiceMainActivity.getMenuAdapter(this.activity).sendEmptyMessage(0);
      }
    }
  }
}
